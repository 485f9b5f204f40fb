/*
 * Renders a card with a title, subtitle, end button, tag, optional checkbox and a grid
 * RecyclerView of sub-items, and reports which sub-items are selected. The constructor inflates
 * the layout and builds the adapter, layout manager and spacing decoration once. setData then
 * binds the header views, copies the incoming items into items, hands them to the adapter and
 * paints a rounded, stroked background. A sub-item click runs a single-selection refresh over the
 * adapter and sends the ids from getSelectedList to interaction.
 */
package com.elnenor.uikit.torlaNia.type23

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetSeparatorRenderer
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.checkbox.ZCheckboxData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.filter.SingleSelectionUpdater
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.snippets.BuddyItemSnippet
import com.elnenor.uikit.snippets.BuddyItemSnippetAdapter
import com.elnenor.uikit.snippets.BuddyItemSnippetData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setPaddingFromResources
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType32Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.TitleRenderer
import app.snippets.toggle.CheckedChangeListener
import data.DataReceiver
import data.ConfigurableSpacingDecoration
import tellatec.BaseHorizontalRenderer
import evleto3.EvleTo3Interaction
import com.elnenor.fitsosports.paymentConfirmation.view.AdapterSpacingProvider
import com.elnenor.uikit.utils.rv.viewrenderer.TextViewItemRenderer
import kotlinx.android.synthetic.main.layout_garrania_image_text_snippet_type_23.view.*

class FImageTextSnippetType23 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: EvleTo3Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<FImageTextSnippetDataType23>, BuddyItemSnippet.Listener {

    // Last data passed to setData; a null call hides the view but leaves this value in place.
    var snippetData: FImageTextSnippetDataType23? = null

    // Items currently handed to the adapter, rebuilt on every non-null setData; getSelectedList
    // scans this list, not the adapter.
    private var items: List<UniversalRvData> = mutableListOf()

    // Declared before init, which creates the adapter: a property declared after init would be
    // reset to null by its own initializer once init has run.
    var adapter: UniversalAdapter? = null

    init {
        View.inflate(context, R.layout.layout_garrania_image_text_snippet_type_23, this)
        orientation = VERTICAL
        setPaddingFromResources(
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base
        )
        button_end.setOnClickListener(ReferralClickListener(this))
        check_box.setOnCheckedChangeListener(CheckedChangeListener(this))

        // The field initializer has already left adapter null here, so this block runs during
        // construction. The decoration is added only here, so repeated setData calls do not stack
        // spacing.
        if (adapter == null) {
            adapter = UniversalAdapter(getSnippetVRList())
            // The span lookup reads adapter each time it is called, so it sees the adapter
            // assigned on the previous line.
            rcv_items.layoutManager = SpanLayoutConfigGridLayoutManager(
                context = this.context,
                spanItemProvider = SpanLayoutConfigGridLayoutManager.SpanItemProvider { adapter?.getItemOrNull(it) }
            )
            adapter?.let {
                rcv_items.addItemDecoration(
                    ConfigurableSpacingDecoration(
                        HomeSpacingConfigurationExtensionProvider(
                            spacingHelper = AdapterSpacingProvider(it),
                            spacing = AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            adapter = it,
                        )
                    )
                )
            }
            rcv_items.adapter = adapter
        }

    }

    // For each selected BuddyItemSnippetData, this adds postBackParams, or id when postBackParams
    // is null. Items with both values null, unselected items and other types are skipped. Example:
    // A is selected with postBackParams "p1", B is selected with no postBackParams and id "b", and
    // C is unselected, which gives ["p1", "b"].
    private fun getSelectedList(): MutableList<String> {
        val selectedIds = mutableListOf<String>()

        items.forEach {
            if (it is BuddyItemSnippetData) {
                if (it.isSelected == true) {
                    val id = it.postBackParams
                    if (id != null) {
                        selectedIds.add(id)
                    }
                    if (it.postBackParams == null ) {
                        val listId = it.id
                        if (listId != null) {
                            selectedIds.add(listId)

                        }
                    }
                }
            }
        }
        return selectedIds
    }

    // These are the renderers the adapter uses for its item types. BuddyItemSnippetAdapter
    // receives this view, which implements BuddyItemSnippet.Listener.
    private fun getSnippetVRList(): List<BaseHorizontalRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> {
        return listOf(
            SectionHeaderVR(),
            SnippetSeparatorRenderer(),
            TitleRenderer(null),
            TextViewItemRenderer(null),
            ImageTextType32Renderer(null),
            BuddyItemSnippetAdapter(this)
        )
    }

    // Only ActionItemData payloads are forwarded; any other data, or a null interaction, makes
    // this a no-op.
    override fun handleClickActionEvent(data: Any?, clickData: SnippetClickHandlerData?) {
        (data as? ActionItemData)?.let { interaction?.onSnippetType23Click(it) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Error text is bound into the subtitle view, replacing what setData put there; null hides the
    // subtitle instead.
    fun setErrorData(text: TextData?) {
        if (text != null) {
            subtitle.bindTextViewDefaults(ZTextData.fromTextData(24, text))
        } else {
            subtitle.visibility = View.GONE
        }
        invalidate()
    }

    fun setSnippetInteraction(interaction: EvleTo3Interaction?) {
        this.interaction = interaction
    }

    // Null hides the whole view and returns before any field is touched.
    override fun setData(data: FImageTextSnippetDataType23?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        snippetData = data

        title.bindTextViewDefaults(ZTextData.fromTextData(24, data.titleData))
        subtitle.bindTextViewDefaults(ZTextData.fromTextData(24, data.subtitleData))
        button_end.bindData(data.rightButtonData, R.dimen.dimen_0)
        tag_data.updateTag(data.tagData)
        // A missing checkbox gives null, which is still passed on; a null isChecked counts as
        // unchecked.
        val checkboxDataList = data.checkbox?.let {
            ZCheckboxData(
                it.id,
                it.isChecked == true,
                ZTextData.fromTextData(24, it.text, defaultColor = Int.MIN_VALUE),
                it.clickActionData,
                true)
        }
        check_box.setCheckBoxDataWithVisibility(checkboxDataList)

        val buddyItemList = data.items
        val tempList = mutableListOf<UniversalRvData>()
        // Each item's category is set on the incoming object from its position, so three items
        // become Guest0, Guest1 and Guest2. A null item list leaves items empty, and the adapter
        // receives an empty list.
        var i = 0
        buddyItemList?.forEach {
            it.category = "Guest$i"
            tempList.add(it)
            i++
        }

        items = tempList.toList()
        adapter?.replaceItems(items)


        // Each style value falls back to a resource: an unresolved bgColor to sushi_white, a
        // missing cornerRadius to corner_radius_base, and an unresolved borderColor to
        // sushi_grey_200. A given cornerRadius such as 8 is converted from dp to pixels. Stroke
        // width always comes from border_stroke_width.
        val backgroundColor = context.resolveColor(data.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        val borderRadius = data.cornerRadius?.dpToPx() ?: context.resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        val borderColor = context.resolveColor(data.borderColor)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
        val borderWidth = context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
        setSolidBackgroundWithStrokeDefaults(
            color = backgroundColor,
            radius = borderRadius,
            strokeColor = borderColor,
            strokeWidth = borderWidth
        )
    }

    // The parameter shadows the snippetData property. Selection is refreshed through the adapter
    // first, so getSelectedList afterwards reads whatever isSelected values the item objects hold.
    // The selected ids are sent even when adapter is null.
    override fun onBuddyItemSnippetClicked(snippetData: BuddyItemSnippetData) {
        snippetData?.let { data ->
            adapter?.let {
                SingleSelectionUpdater(data).onAdapterRefresh(it, true)
            }
        }
        interaction?.onSnippetType23SubItemSelected(getSelectedList())

    }

}
