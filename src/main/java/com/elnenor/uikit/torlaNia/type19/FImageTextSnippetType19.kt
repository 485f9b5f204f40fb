/*
 * Binds one data object into a rounded card with three texts, two tags, a solid or gradient
 * background with border, a background image, a sized left image and two buttons, and hosts a
 * nested list of child snippets. The init block inflates the layout once, builds a
 * UniversalAdapter from a fixed renderer list, and wires the list's grid layout manager and
 * spacing decoration to that same adapter. Each setData call then rebinds every view and replaces
 * the adapter's items. Child renderers report taps through the listener interfaces implemented
 * here: most forward the tapped item's click action to the optional interaction, while slot and
 * accordion taps first update the nested adapter.
 */
package com.elnenor.uikit.torlaNia.type19

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.SnippetSeparatorRenderer
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.torlaNia.purchaseSnippet2.FPurchaseSnippetDataType2
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetViewActionData
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetType3
import com.elnenor.uikit.organisms.snippets.filter.SingleSelectionUpdater
import com.elnenor.uikit.organisms.snippets.garraniaSlots.FSlotData
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.elnenor.uikit.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindRoundedImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.resolveColorWithAlpha
import com.elnenor.uikit.utils.setGradientBackground
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.AccordionType3Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ErrorType1Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.HorizontalTitleViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType30ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType32Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.utils.rv.viewrenderer.TextSnippetType4ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.TitleRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.V2ImageTextType14Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.TextViewItemRenderer
import snippet.slots.SlotClickListener
import snippet.slots.SlotsAdapterDelegate
import snippet.imagetext30.ImageTextType30Listener
import snippetinteraction.SnippetInteraction
import imagetext.ImageTextInteraction
import com.elnenor.fitsosports.paymentConfirmation.view.AdapterSpacingProvider
import renmevel.V2EvleTo4ViewHolderCreator
import garrania.snippet.purchase.PurchaseSnippetAdapter
import garrania.snippet.purchase.PurchaseSnippetListener
import garrania.snippet.imagetext14.ImageTextType14Adapter
import data.ConfigurableSpacingDecoration
import data.DataReceiver
import tellatec.ViewRenderer

/**
 * JvmOverloads provides the two-argument constructor that XML inflation calls; interaction then
 * starts as null, so child taps reach no one until it is assigned.
 */
class FImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: SnippetInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<FImageTextSnippetDataType19>,
    ImageTextInteraction,
    PurchaseSnippetListener,
    SlotClickListener,
    ZAccordionSnippetType3.Interaction,
    ImageTextType30Listener {

    /**
     * Holds the last non-null data given to setData; a null bind hides the view but leaves this
     * value unchanged.
     */
    @JvmField
    var currentData: FImageTextSnippetDataType19? = null
    /**
     * Only successful lookups are stored, so an id that is missing from the layout triggers a
     * fresh findViewById on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private var adapter: UniversalAdapter? = null
    /**
     * Fallback pixel size for the left image when the data supplies no usable height or width; it
     * is read once in init.
     */
    private var defaultSize = 0

    init {
        inflate(context, R.layout.garrania_image_text_snippet_type_19, this)

        defaultSize = resources.getDimensionPixelSize(R.dimen.size_32)

        if (adapter == null) {
            // The span provider reads items from this adapter only when layout asks for them, so
            // it always sees the items that the latest setData installed.
            adapter = UniversalAdapter(getSnippetVRList())
            val recyclerView = findCachedView(R.id.rcv_sublist) as RecyclerView
            recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
                context,
                spanItemProvider = SpanLayoutConfigGridLayoutManager.SpanItemProvider { adapter?.getItemOrNull(it) }
            )
            // The spacing configuration gets the adapter twice, once wrapped in
            // AdapterSpacingProvider and once directly, so the decoration can read item data when
            // it computes gaps.
            val configuration = HomeSpacingConfigurationExtensionProvider(
                AdapterSpacingProvider(adapter!!),
                AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                adapter!!
            )
            recyclerView.addItemDecoration(ConfigurableSpacingDecoration(configuration))
            recyclerView.adapter = adapter
        }

        (findCachedView(R.id.footer_button) as ZButton).setOnClickListener(
            ReferralClickListener(this)
        )

    }

    /**
     * This list fixes which item types the nested list can render; renderers built with this send
     * their taps to the overrides below, while those built with null have no listener here.
     */
    private fun getSnippetVRList(): List<ViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> = listOf(
        SectionHeaderVR(),
        SnippetSeparatorRenderer(),
        ErrorType1Renderer(),
        HorizontalTitleViewRenderer(),
        TextSnippetType4ViewRenderer(),
        ImageTextType14Adapter(),
        V2EvleTo4ViewHolderCreator(),
        TitleRenderer(null),
        SlotsAdapterDelegate(this),
        ImageTextType30ViewRenderer(this),
        AccordionType3Renderer(this),
        PurchaseSnippetAdapter(this),
        TextViewItemRenderer(null),
        ImageTextType32Renderer(null),
        V2ImageTextType14Renderer(this)
    )

    /**
     * A null argument hides the card and returns before any child view is touched, so the
     * previously bound content stays in place while invisible.
     */
    override fun setData(data: FImageTextSnippetDataType19?) {
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        currentData = data
        bindTextViewDefaults(
            findCachedView(R.id.title) as ZTextView,
            ZTextData.fromTextData(
                22,
                data.titleData
            )
        )
        bindTextViewDefaults(
            findCachedView(R.id.subtitle) as ZTextView,
            ZTextData.fromTextData(
                22,
                data.subtitleData
            )
        )
        bindTextViewDefaults(
            findCachedView(R.id.subtitle2) as ZTextView,
            ZTextData.fromTextData(
                22,
                data.subtitle2Data
            )
        )
        (findCachedView(R.id.tag_view) as ZTag).updateTag(data.tagData)
        (findCachedView(R.id.top_tag_view) as ZTag).updateTag(data.topTagData)

        // Only one of these two is set. A non-null gradientColor selects the gradient path;
        // otherwise bgColor is used, falling back to white when there is no background image and
        // to transparent when there is one, so the image can show through.
        var backgroundColor: Int? = null
        var gradientDrawable: GradientDrawable? = null
        if (data.gradientColor == null) {
            backgroundColor = resolveColor(context, data.bgColor)
                ?: ContextCompat.getColor(
                    context,
                    if (data.bgImageData == null) R.color.sushi_white else R.color.color_transparent
                )
        } else {
            // When the gradient data yields no drawable, an empty GradientDrawable takes its
            // place.
            gradientDrawable =
                data.gradientColor?.getLinearGradientColorDrawable(context) ?: GradientDrawable()
        }

        // The nested list is replaced as a whole on each bind, after the items pass through
        // SnippetCurator conversion.
        adapter?.replaceItems(SnippetCurator.convertSnippetListTo(data.items))

        // This radius feeds both the drawn background and the outline below, so the clipping
        // matches the painted corners.
        val cornerRadiusFloat =
            (currentData?.cornerRadius?.dpToPx() ?: resources.getDimensionPixelOffset(R.dimen.corner_radius_base)).toFloat()
        val borderColor =
            resolveColorWithAlpha(context, currentData?.borderColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        val borderWidth =
            currentData?.borderWidth?.dpToPx()
                ?: resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
        // Orientation is LEFT_RIGHT only when direction equals "horizontal" exactly; any other
        // value, or no gradient at all, gives TOP_BOTTOM.
        setGradientBackground(
            this,
            backgroundColor,
            cornerRadiusFloat,
            borderColor,
            borderWidth,
            gradientDrawable ?: GradientDrawable(),
            if (data.gradientColor?.direction == "horizontal"
            ) {
                GradientDrawable.Orientation.LEFT_RIGHT
            } else {
                GradientDrawable.Orientation.TOP_BOTTOM
            }
        )

        // The provider is rebuilt on every bind with the current radius, and clipToOutline crops
        // the background image and the nested list to the rounded shape.
        outlineProvider = RoundedOutlineProvider(cornerRadiusFloat)
        clipToOutline = true

        bindImageIfPresent(
            findCachedView(R.id.bg_image) as ZRoundedImageView,
            ZImageData.fromImageData(
                data.bgImageData
            )
        )

        (findCachedView(R.id.left_image) as ZRoundedImageView).layoutParams?.let { layoutParams ->
            // Explicit size first, then the viewport height, then the default size
            val height = data.leftImageData?.height?.dpToPx()
                ?: data.leftImageData?.imageDimensionInterface?.viewportHeight?.takeIf { it > 0 }
                ?: defaultSize
            // The viewport height is used as-is with no dp conversion, and only when it is
            // positive; a missing or zero value drops through to defaultSize.
            layoutParams.height = height

            // Width comes from the explicit width, otherwise from height times aspectRatio
            // (default 1) truncated to an int, otherwise from defaultSize. For example, with
            // height 40 dp, aspectRatio 1.5 and no width, the width is dpToPx(40) × 1.5. Viewport
            // height alone leaves the width at defaultSize.
            val width = data.leftImageData?.width?.dpToPx() ?: data.leftImageData?.height?.dpToPx()
                ?.times(data.leftImageData?.aspectRatio ?: 1f)?.toInt() ?: defaultSize
            layoutParams.width = width
        }

        bindRoundedImageDefaults(
            findCachedView(R.id.left_image) as ZRoundedImageView,
            ZImageData.fromImageData(
                data.leftImageData
            ),
            context
        )

        (findCachedView(R.id.footer_button) as ZButton).bindData(
            data.footerButton,
            R.dimen.dimen_0
        )

        (findCachedView(R.id.right_button) as ZButton).bindData(
            data.rightButton,
            R.dimen.dimen_0
        )
        (findCachedView(R.id.right_button) as ZButton).setOnClickListener {
            // The listener is replaced on every bind and captures this data; a tap does nothing
            // when there is no click action or no interaction. The footer button keeps the
            // listener set once in init.
            data.rightButton?.clickAction?.let { interaction?.onSnippetType19Click(it) }
        }
    }

    /**
     * The outline always spans the view's current bounds when it is asked for, so later size
     * changes are picked up; only the radius is fixed when the provider is built.
     */
    class RoundedOutlineProvider(private val cornerRadius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
    }

    /**
     * Callers cast the result with a non-null cast, so every id looked up through here must exist
     * in the inflated layout.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * The selection is refreshed in the nested adapter before the slot's click action is
     * forwarded; a null slot skips both steps.
     */
    override fun onSlotClicked(slotData: FSlotData?) {
        if (slotData != null) {
            adapter?.let {
                SingleSelectionUpdater(slotData).onAdapterRefresh(it, true)
            }
        }
        slotData?.clickAction?.let { interaction?.onSnippetType19Click(it) }
    }

    /**
     * itemData is ignored; only the enclosing purchase snippet's action is forwarded.
     */
    override fun onFPurchaseItemsClicked(itemData: ActionItemData?, purchaseSnippetData: FPurchaseSnippetDataType2?) {
        purchaseSnippetData?.clickAction?.let { interaction?.onSnippetType19Click(it) }
    }

    override fun onFPurchaseSnippetType2Click(snippetData: FPurchaseSnippetDataType2?) {
        snippetData?.clickAction?.let { interaction?.onSnippetType19Click(it) }
    }

    /**
     * The tap is not forwarded; instead an action is built that moves from the current expanded
     * state to its opposite (true becomes false) and is applied to the nested adapter together
     * with the curated expanded snippets.
     */
    override fun handleAccordionSnippetType3Tap(accordionSnippetDataType3: ZAccordionSnippetDataType3?) {
        if (accordionSnippetDataType3 == null) {
            return
        }
        AccordionSnippetViewActionData.applyToAdapter(
            AccordionSnippetViewActionData(
                accordionSnippetDataType3,
                accordionSnippetDataType3.expanded,
                !accordionSnippetDataType3.expanded,
                accordionSnippetDataType3.curatedExpandedSnippets
            ),
            adapter!!
        )
    }

    /**
     * Accordion buttons forward their own click action, unlike taps on the accordion body.
     */
    override fun handleAccordionSnippetTypeButtonTap(buttonData: ButtonData?) {
        buttonData?.clickAction?.let { interaction?.onSnippetType19Click(it) }
    }

    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?) {
        item?.clickAction?.let { interaction?.onSnippetType19Click(it) }
    }

    /**
     * This callback and the right-action callback below both forward the item's own click action,
     * so the interaction cannot tell the two taps apart.
     */
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        data?.clickAction?.let { interaction?.onSnippetType19Click(it) }
    }

    override fun onImageTextType14V2RightActionClick(item: V2ImageTextSnippetDataType14?) {
        item?.clickAction?.let { interaction?.onSnippetType19Click(it) }
    }

    /**
     * Impressions from V2 type 14 items are not forwarded to the interaction.
     */
    override fun onImageTextType14V2Impression(item: V2ImageTextSnippetDataType14?) {
        // Not have to handle anything yet
    }


}
