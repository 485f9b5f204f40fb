/*
 * Shows a tab of bookable slots in one RecyclerView, filled from a list passed in the arguments
 * once the view is first laid out. Slot rails are HorizontalRvData items drawn through
 * HorizontalRailAdapter. A slot click first clears every selected slot in every rail, then either
 * opens a custom selection dialog or selects the clicked slot, refreshing rails with per-slot
 * payloads. Interaction callbacks are passed on to a SlotFragmentContract looked up from the
 * parent fragment. Between onStart and onDestroy the fragment also listens on the EventBus under a
 * SlotEvent built from its position.
 */
package com.elnenor.fitsosports.newbooking.booking.slot

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.event.Event
import app.event.EventBus
import app.slots.SlotsAdapter
import app.snippet.imagetext7.FImageTextType7Adapter
import app.ui.common.ServiceLocator
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.newbooking.booking.SlotSpacingProvider
import com.elnenor.fitsosports.newbooking.booking.slot.data.ZSlotData
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.data.action.CustomSelectionPopupActionData
import com.elnenor.uikit.torlaNia.type7.FImageTextSnippetDataType7
import com.elnenor.uikit.lazystubfragment.BaseFragment
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.elnenor.uikit.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.elnenor.uikit.organisms.snippets.textbutton.type3.ZTextButtonSnippetType3
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.ZCustomSelectionDialog
import com.elnenor.uikit.utils.doOnLayout
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.HorizontalRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.HorizontalTitleViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.TitleRenderer
import data.ConfigurableSpacingDecoration
import helpers.AdapterItemUtils
import tellatec.HorizontalRailAdapter
import renmevel.V2EvleTo4ViewHolderCreator
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1Renderer
import kotlinx.android.synthetic.main.fragment_pager_order_scheduling.*
import slotevents.ClearSlotSelection
import slotevents.SlotEvent
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType33Renderer

class SlotsTabFragment :
    BaseFragment(),
    SlotFragmentContract,
    ZTextButtonSnippetType3.Interaction {

    /**
     * Argument keys the creator must use when putting the item list and the tab position in the
     * Bundle.
     */
    companion object {
        const val ARG_RV_DATA_ITEM_LIST = "list"
        const val ARG_POSITION = "position"
    }

    /**
     * Null only when there are no arguments at all; a missing key yields 0 from Bundle.getInt.
     */
    private val position by lazy {
        arguments?.getInt(ARG_POSITION)
    }

    /**
     * Null when the arguments are missing, lack the key or hold something other than an ArrayList;
     * a null list makes the layout callback in onViewCreated finish the activity.
     */
    private val rvList by lazy {
        arguments?.getSerializable(ARG_RV_DATA_ITEM_LIST) as? ArrayList<UniversalRvData>
    }

    /**
     * One lazily built instance, so addObserver and removeObserver both get the same key.
     */
    private val slotEvent by lazy {
        SlotEvent(position)
    }

    /**
     * A SportsItemSelectedEvent leads to onSlotClicked(null), which skips all selection changes
     * and only passes null to the parent; every other event is ignored.
     */
    private val eventObserver: Observer<Event> = Observer { eventName ->
            when (eventName?.data) {
                is SportsItemSelectedEvent -> {
                    onSlotClicked(null)
                }}
    }



    /**
     * Resolved again on each access; when the parent is not a ServiceLocator or has no binding,
     * every forwarded call below is silently dropped.
     */
    private val parentCallback: SlotFragmentContract?
        get() = (parentFragment as? ServiceLocator)?.resolve(SlotFragmentContract::class.java)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pager_order_scheduling, container, false)
    }

    override fun onDestroy() {
        // Pairs with the addObserver call in onStart.
        EventBus.removeObserver(slotEvent, eventObserver)
        super.onDestroy()
    }

    /**
     * This and the other plain overrides only relay the interaction to parentCallback.
     */
    override fun onBottomButtonClicked(type: FImageTextSnippetDataType7?) {
        parentCallback?.onBottomButtonClicked(type)
    }

    override fun onFImageTextType7ActionClick(type: FImageTextSnippetDataType7?) {
        parentCallback?.onFImageTextType7ActionClick(type)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        parentCallback?.onImageTextSnippetType33Clicked(data)
    }

    /**
     * Runs the local selection logic for an enabled slot, then always informs the parent.
     */
    override fun onSlotClicked(data: ZSlotData?) {
        // A null or disabled slot leaves every rail unchanged.
        if (data != null && !data.isDisabled) {
            // The clear-selection broadcast goes out before any rail in this tab is changed.
            EventBus.dispatch(Event(ClearSlotSelection))
            (rvTimeSlots.adapter as? UniversalAdapter)?.let { adapter ->
                adapter.items?.let {
                    // Positions of all rail items; for example, items [title, rail, title, rail]
                    // give [1, 3].
                    val indices = it.withIndex().filter { item -> item.value is HorizontalRvData }.map { filteredItem -> filteredItem.index }
                    indices.forEach { rvIndex ->
                            // Deselect every slot that is currently selected in this rail
                            (adapter.getItemOrNull(rvIndex) as? HorizontalRvData)?.horizontalListItems?.forEachIndexed { slotListIndex, zSlotData ->
                                if ((zSlotData as? ZSlotData)?.isSelected == true){
                                    (zSlotData as? ZSlotData)?.isSelected = false
                                    // The payload carries only the slot's index, so the rail
                                    // rebinds just that slot.
                                    adapter.notifyItemChanged(rvIndex, HorizontalRailAdapter.RailEvent.ItemPayloadChanged(slotListIndex))
                                }
                            }
                        // The payload is null only when the rail or its list is null; otherwise it
                        // carries the found index, which is -1 when this rail has no slot with the
                        // clicked id.
                        val payload = (adapter.getItemOrNull(rvIndex) as? HorizontalRvData)?.horizontalListItems?.indexOfFirst { it is ZSlotData && it.slotId == data.slotId }?.let {index ->
                            (AdapterItemUtils.getItemSafely((adapter.getItemOrNull(rvIndex) as HorizontalRvData).horizontalListItems, index) as? ZSlotData)?.let { slotData ->
                                if (slotData.clickAction?.actionData is CustomSelectionPopupActionData){
                                    val popupData = slotData.clickAction?.actionData as? CustomSelectionPopupActionData
                                    ZCustomSelectionDialog.FooterDialogData(requireContext()).apply {
                                        footerData = popupData?.footerData?.snippetData as? FooterSnippetType2Data
                                        // Popup items are turned into renderable snippet data
                                        // before the dialog gets them.
                                        items = SnippetCurator.convertSnippetListTo(popupData?.items)
                                        interactProvider = object : SnippetInteractionProvider(
                                            activity as FragmentActivity,
                                            "key_garrania_interaction_source_booking",
                                            null
                                        ) {}
                                        // The dialog is shown only while the context is not a
                                        // finishing Activity.
                                        if ((context as? Activity)?.isFinishing != true) {
                                            val footerDialog = ZCustomSelectionDialog(context)
                                            footerDialog.create()
                                            footerDialog.show()
                                            // Footer and list are set after show(), each only when
                                            // it and interactProvider are both non-null.
                                            footerData?.let { interactProvider?.let { it1 -> footerDialog.setFooter(it, it1) } }
                                            items?.let {
                                                interactProvider?.let { it1 ->
                                                    footerDialog.setRvItems(requireContext(), footerData, it1, it)
                                                }
                                            }
                                        }
                                    }
                                    // Called even when the dialog was skipped because the activity
                                    // was finishing.
                                    parentCallback?.resetFooterButton(true)
                                } else {
                                    // The loop above has already cleared this slot, so it always
                                    // ends up selected: a slot that was true becomes false, then
                                    // true again; a null one becomes true.
                                    slotData.isSelected = slotData.isSelected != true
                                }
                            }
                            HorizontalRailAdapter.RailEvent.ItemPayloadChanged(index)
                        }
                        // Sent for every rail, so rails without the clicked slot also get a
                        // notification.
                        adapter.notifyItemChanged(rvIndex, payload)
                    }
                }

            }
        }

        // Reached for every click, including null and disabled slots.
        parentCallback?.onSlotClicked(data)

    }

    override fun onTextButtonType3Clicked(type: TextButtonSnippetDataType3?) {
        parentCallback?.onTextButtonType3Clicked(type)
    }

    override fun onStart() {
        super.onStart()
        // Registered on each start; removal happens only in onDestroy.
        EventBus.addObserver(slotEvent, eventObserver)
    }

    override fun resetFooterButton(showError: Boolean) {
        parentCallback?.resetFooterButton(showError)
    }

    /**
     * Stays null when onViewCreated returns early, and the RecyclerView then gets no adapter.
     */
    var adapter: UniversalAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = this.activity
        // Setup is skipped when the activity is gone, or the fragment is hidden, not added or not
        // visible.
        if (activity == null || activity.isDestroyed || activity.isFinishing) return
        if (!isVisible) return
        if (!isAdded) return
        if (isHidden) return

        // SlotsAdapter is given both at the top level and inside HorizontalRailAdapter, so slots
        // render either directly or within rails.
        adapter = UniversalAdapter(
            listOf(
                SlotsAdapter(this),
                HorizontalRailAdapter(listOf(SlotsAdapter(this))),
                TitleRenderer(),
                EmptyViewType1Renderer(this),
                HorizontalTitleViewRenderer(),
                ImageTextType33Renderer(this),
                V2EvleTo4ViewHolderCreator(),
                FImageTextType7Adapter(this)
            )
        )

        rvTimeSlots.layoutManager = SpanLayoutConfigGridLayoutManager(
                requireContext(),
        )
        rvTimeSlots.itemAnimator = SlotItemSwipeCallback(this)
        // The non-null assertions hold because the adapter was assigned just above.
        rvTimeSlots.addItemDecoration(
            ConfigurableSpacingDecoration(
                HomeSpacingConfigurationExtensionProvider(
                    SlotSpacingProvider(adapter!!),
                    AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                , adapter!!
            )
        ))
        rvTimeSlots.adapter = adapter

        rvTimeSlots.setNestedScrollingEnabled(false)

        // Items are filled in only after the first layout. When there is no list and the activity
        // is still alive, it is finished and the missing content is reported.
        rvTimeSlots.doOnLayout {
            rvList?.let {
                adapter?.replaceItems(it)
            } ?: run {
                if (activity?.isFinishing == false && activity?.isDestroyed == false) {
                    activity?.finish()
                    CrashLogger.reportException(Throwable("SlotFragment opened with no content"))
                }
            }
        }

        // Touch handling for the slot list is passed to SlotsTouchInterceptListener, which gets
        // this fragment.
        rvTimeSlots.addOnItemTouchListener(SlotsTouchInterceptListener(this))

    }

}
