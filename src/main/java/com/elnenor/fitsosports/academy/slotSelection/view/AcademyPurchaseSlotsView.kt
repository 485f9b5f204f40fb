/*
 * Custom layout that renders academy slot page data in a grid recycler view, mapping pageData into
 * rows whenever updatePageData is called. Slot clicks from standalone rows and from horizontal
 * rails go through one listener. That listener moves the selected flag in every rail to the
 * clicked slot, notifies only the changed rail children through payloads, and then forwards the
 * slot's click action to the optional handler. The adapter is lazy but is first touched during
 * init, where the span lookup, spacing decoration and recycled pool are wired to it.
 */
package com.elnenor.fitsosports.academy.slotSelection.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.data.LanroVoData
import com.elnenor.fitsosports.newbooking.booking.slot.data.ZSlotData
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.fitsosports.academy.baseClasses.UniversalAdapterSpacingProvider
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.HorizontalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.HorizontalTitleViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.TitleRenderer
import data.ConfigurableSpacingDecoration
import tellatec.HorizontalRailAdapter
import renmevel.V2EvleTo4ViewHolderCreator
import lanrovo.LanroVoRvMapper
import pagedata.PageDataView
import app.slots.SlotClickListener
import app.slots.SlotsAdapter

class AcademyPurchaseSlotsView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ClickActionHandler? = null,
    val recyclerViewPool: RecyclerView.RecycledViewPool? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), PageDataView {

    /**
     * Set this before calling updatePageData; a null value is passed to the mapper as it is.
     */
    var pageData: LanroVoData? = null

    /**
     * Replaces every adapter item with the rows mapped from the current pageData.
     */
    override fun updatePageData() {
        adapter.replaceItems(LanroVoRvMapper.toRvItems(pageData))
    }


    private val slotInteraction: SlotClickListener by lazy {
        object : SlotClickListener {
            override fun onSlotClicked(data: ZSlotData?) {
                // Disabled slots skip the selection change but still forward their click action
                // below; a null slot also enters this branch, because null != true.
                if (data?.isDisabled != true) {
                    // Collects the positions of rail rows; for example, items [title, rail, title,
                    // rail] give [1, 3].
                    val recyclerViewSections = adapter.items.mapIndexedNotNull { index, item ->
                        if (item is HorizontalRvData) {
                            index
                        } else null
                    }
                    // Move the selection in every slot rail to the clicked slot
                    recyclerViewSections.forEach { recyclerViewIndex ->
                        (adapter.getItemOrNull(recyclerViewIndex) as? HorizontalRvData)?.horizontalListItems?.forEachIndexed { index, item ->
                            if (item is ZSlotData) {
                                // Clears the previous selection and refreshes just that child
                                // through a payload, rather than rebinding the whole rail.
                                if (item.isSelected == true) {
                                    item.isSelected = false
                                    adapter.notifyItemChanged(
                                        recyclerViewIndex,
                                        HorizontalRailAdapter.RailEvent.ItemPayloadChanged(index)
                                    )
                                }
                            }
                            // This runs after the clearing step, so a slot that was already
                            // selected is cleared and then selected again. Every rail item with a
                            // matching slotId is marked selected, not just the first one.
                            if (item is ZSlotData) {
                                if (item.slotId == data?.slotId) {
                                    item.isSelected = true
                                    adapter.notifyItemChanged(
                                        recyclerViewIndex,
                                        HorizontalRailAdapter.RailEvent.ItemPayloadChanged(index)
                                    )
                                }
                            }
                        }
                    }
                }

                // Runs for every click, disabled or not; nothing happens when no handler was
                // supplied.
                interaction?.handleClickActionEvent(
                    data?.clickAction,
                    SnippetClickHandlerData(openClickActionInSnippetInteractionProvider = true)
                )
            }
        }
    }

    /**
     * The same slotInteraction listener serves standalone slot renderers and the renderers nested
     * in rails.
     */
    val adapter by lazy {
        UniversalAdapter(
            listOf(
                SlotsAdapter(slotInteraction),
                HorizontalRailAdapter(listOf(SlotsAdapter(slotInteraction))),
                TitleRenderer(),
                HorizontalTitleViewRenderer(),
                V2EvleTo4ViewHolderCreator()
            )
        )
    }

    init {
        // Inflates the layout into this view so that recycler_view can be found right after.
        inflate(ctx, R.layout.academy_purchase_slots_layout, this)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // Span sizes are chosen per item through AcademySpanLookup, which reads items from this
        // view's adapter.
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
            context,
            spanItemProvider = AcademySpanLookup(this)
        ).apply {
            recycleChildrenOnDetach = true
        }
        recyclerView.addItemDecoration(
            ConfigurableSpacingDecoration(
                HomeSpacingConfigurationExtensionProvider(
                    UniversalAdapterSpacingProvider(adapter),
                    AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    adapter
                )
            )
        )

        // When a pool is supplied, the adapter gets the same pool that is set on the RecyclerView
        // below.
        if (recyclerViewPool != null) {
            adapter.viewPool = recyclerViewPool
        }
        // Caps the pooled views of the slot item type at 8; this line is skipped when no pool is
        // passed in.
        recyclerViewPool?.setMaxRecycledViews(adapter.getTypeIndex(ZSlotData::class.java), 8)

        recyclerView.setRecycledViewPool(recyclerViewPool)
        recyclerView.adapter = adapter
    }
}
