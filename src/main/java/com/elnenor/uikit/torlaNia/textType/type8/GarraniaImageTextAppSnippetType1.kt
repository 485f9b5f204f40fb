/*
 * A card view built on ConstraintLayout that shows a GarraniaImageTextAppSnippetDataType1 as an
 * image, several text rows, tags, an optional bottom container and an optional bottom info
 * section. Construction inflates the layout and wires a renderer for subtitle2, and setData then
 * binds every child from the data. Each child lookup goes through findCachedView, which runs
 * findViewById once per id and reuses the result. Taps are passed on to the optional Interaction,
 * and the click callbacks read snippetData when the tap happens, so they report the data bound
 * most recently.
 */
package com.elnenor.uikit.torlaNia.textType.type8

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZSeparator
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.tooltip.TooltipActionData
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.snippets.DescriptionItemSnippet
import com.elnenor.uikit.utils.applyMarginsFromConfig
import com.elnenor.uikit.utils.bindRoundedImage
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder
import com.elnenor.uikit.utils.setGradientColorBackground
import com.elnenor.uikit.utils.setMarginsFromResourcesDefaults
import com.elnenor.uikit.utils.setPaddingFromResources
import com.elnenor.uikit.utils.showTooltip
import data.DataReceiver

class GarraniaImageTextAppSnippetType1 @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle),
    DataReceiver<GarraniaImageTextAppSnippetDataType1> {

    /**
     * Maps a view id to the child view found for it; entries are added on first lookup and kept
     * for the life of this view.
     */
    private val viewCache: MutableMap<Int, View> = HashMap()
    /**
     * Holds the last non-null data given to setData; a null call returns before assigning, so the
     * previous value stays.
     */
    @JvmField
    var snippetData: GarraniaImageTextAppSnippetDataType1? = null
    private var subtitle2Renderer: ZTextViewItemViewHolder? = null

    /**
     * onFTextType8Clicked is used for taps that carry no action item; onFTextType8ItemClicked is
     * used for bottom-info taps that do.
     */
    interface Interaction {
        fun onFTextType8Clicked(data: GarraniaImageTextAppSnippetDataType1?)
        fun onFTextType8ItemClicked(
            item: ActionItemData?,
            garraniaImageTextAppSnippetDataType1: GarraniaImageTextAppSnippetDataType1?
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Attaches the layout's children to this view, which must happen before any findCachedView
        // call below.
        inflate(ctx, R.layout.layout_garrania_text_snippet_type_8, this)
        setPaddingFromResources(this, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
        setOnClickListener(ReferralClickListener(this))

        val ztvSubtitle2 = findCachedView(R.id.subtitle2)
        subtitle2Renderer = ZTextViewItemViewHolder(
            ztvSubtitle2,
            object : ZTextViewItemViewHolder.OnTextClickListener {
                // Taps on subtitle2 are routed as follows: a null item reports the whole snippet,
                // a TooltipActionData shows a tooltip anchored on subtitle2, and any other action
                // goes to interaction only if it also implements ClickActionHandler; otherwise the
                // tap is dropped.
                override fun onTextClicked(data: ZTextViewItemRendererData?, item: ActionItemData?) {
                    if (item == null) interaction?.onFTextType8Clicked(snippetData)
                    else {
                        if (item.actionData is TooltipActionData) {
                            showTooltip(ctx, findCachedView(R.id.subtitle2), 80, 4, false, true, false, false, true, 0L, item.actionData as TooltipActionData)
                        } else if (interaction is ClickActionHandler) {
                            (interaction as ClickActionHandler).handleClickActionEvent(item.actionData, null)
                        }
                    }
                }
            }
        )
    }

    /**
     * Null data hides the whole card. Other data is bound child by child, and each optional
     * section is hidden when its part of the data is missing.
     */
    override fun setData(data: GarraniaImageTextAppSnippetDataType1?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        snippetData = data
        // Int.MIN_VALUE is treated as an unset dimension. Height is viewportHeight, or imageSize
        // if unset. Width is viewportWidth, or else viewportHeight times aspectRatio (1 if
        // absent), or else imageSize. For example, with width unset, height 40 and aspectRatio
        // 1.5, the image becomes 60 wide and 40 high. The params change only if they are
        // ConstraintLayout.LayoutParams.
        val imageLayoutParams = (findCachedView(R.id.image) as ZRoundedImageView).layoutParams
        (imageLayoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
            layoutParams.height = snippetData?.image?.imageDimensionInterface?.viewportHeight.takeIf { it != Int.MIN_VALUE } ?: GarraniaImageTextAppSnippetDataType1.imageSize
            layoutParams.width = snippetData?.image?.imageDimensionInterface?.viewportWidth.takeIf { it != Int.MIN_VALUE }
                ?: snippetData?.image?.imageDimensionInterface?.viewportHeight.takeIf { it != Int.MIN_VALUE }
                ?.let { (it * (snippetData?.image?.aspectRatio ?: 1f)).toInt() }
                ?: GarraniaImageTextAppSnippetDataType1.imageSize
        }
        val imageView = findCachedView(R.id.image) as ZRoundedImageView
        bindRoundedImage(imageView, snippetData?.image, ctx, ImageType.CIRCLE)
        // Margins for subtitle2 come from the data's spacing config on every bind.
        findCachedView(R.id.subtitle2).applyMarginsFromConfig(snippetData?.subtitle2Spacing)
        (findCachedView(R.id.title) as ZTextView).bindTextViewDefaults(snippetData?.title)
        (findCachedView(R.id.subtitle1) as ZTextView).bindTextViewDefaults(snippetData?.subtitle1)
        // subtitle2 is drawn by its renderer instead of bindTextViewDefaults, so its text taps go
        // through the listener set up in init.
        subtitle2Renderer?.let {
            findCachedView(R.id.subtitle2).visibility = View.VISIBLE
            it.setData(snippetData?.subtitle2)
        } ?: run {
            findCachedView(R.id.subtitle2).visibility = View.GONE
        }
        (findCachedView(R.id.subtitle3) as ZTextView).bindTextViewDefaults(snippetData?.subtitle3)

        (findCachedView(R.id.tagView) as ZTag).applyZTagData(snippetData?.tag2)
        // This reads the visibility that applyZTagData has just set, so the tag must be
        // bound before this check.
        if (findCachedView(R.id.tagView).visibility == VISIBLE) {
            // Corner pairs 1 and 3 stay square, the others get the default radius
            (findCachedView(R.id.tagView) as ZTag).setGradientColorBackground(snippetData?.tag2?.gradientColorData,
                R.color.sushi_yellow_500,
                GradientDrawable.Orientation.LEFT_RIGHT,
                cornerRadii = (0..7).map { if (it.floorDiv(2) == 1 || it.floorDiv(2) == 3) 0.0f else GarraniaImageTextAppSnippetDataType1.unselectableRadius }
                    .toFloatArray())
            (findCachedView(R.id.top_container) as LinearLayout).setMarginsFromResourcesDefaults(start = R.dimen.sushi_spacing_micro)
        }

        (findCachedView(R.id.right_title) as ZTextView).bindTextViewDefaults(snippetData?.rightTitle)
        (findCachedView(R.id.right_subtitle) as ZTextView).bindTextViewDefaults(snippetData?.rightSubtitle)
        (findCachedView(R.id.right_tag) as ZTag).applyZTagData(snippetData?.rightTag)
        (findCachedView(R.id.title_tag) as ZTag).applyZTagData(snippetData?.tag)

        // If the data has a bottom container, its six texts are bound and the container is shown;
        // if not, the whole container is hidden.
        snippetData?.bottomContainer?.let { bottomContainer ->
            (findCachedView(R.id.bottom_right_title) as ZTextView).bindTextViewDefaults(bottomContainer.rightTitle)
            (findCachedView(R.id.bottom_right_subtitle) as ZTextView).bindTextViewDefaults(bottomContainer.rightSubtitle)
            (findCachedView(R.id.bottom_left_title) as ZTextView).bindTextViewDefaults(bottomContainer.leftTitle)
            (findCachedView(R.id.bottom_left_subtitle) as ZTextView).bindTextViewDefaults(bottomContainer.leftSubtitle)
            (findCachedView(R.id.bottom_left_subtitle_2) as ZTextView).bindTextViewDefaults(bottomContainer.leftSubtitle2)
            (findCachedView(R.id.bottom_right_subtitle_2) as ZTextView).bindTextViewDefaults(bottomContainer.rightSubtitle2)
            (findCachedView(R.id.bottom_container) as LinearLayout).visibility = View.VISIBLE

            // Reads the visibility of the three right-column views after they are bound, so it
            // must stay below those binds. The separator shows if any one of them is visible; for
            // example, with only bottom_right_title showing, the separator stays visible.
            if (findCachedView(R.id.bottom_right_subtitle).visibility == View.GONE && findCachedView(R.id.bottom_right_subtitle_2).visibility == View.GONE && findCachedView(R.id.bottom_right_title).visibility == GONE) {
                (findCachedView(R.id.separator) as ZSeparator).visibility = GONE
            }
            else {
                (findCachedView(R.id.separator) as ZSeparator).visibility = VISIBLE
            }
        } ?: run {
            (findCachedView(R.id.bottom_container) as LinearLayout).visibility = View.GONE
        }

        (findCachedView(R.id.info_text) as ZTextView).bindTextViewDefaults(snippetData?.infoText)

        // The interaction is set again on every bind, before setData, so bottom-info taps report
        // whichever snippetData is current at tap time.
        snippetData?.bottomInfo?.let { bottomInfo ->
            (findCachedView(R.id.bottom_info) as DescriptionItemSnippet).visibility = View.VISIBLE
            (findCachedView(R.id.bottom_info) as DescriptionItemSnippet).interaction = object : DescriptionItemSnippet.DescriptionItemInteraction {
                override fun onActionClicked(item: ActionItemData?) {
                    if (item == null) interaction?.onFTextType8Clicked(snippetData)
                    else interaction?.onFTextType8ItemClicked(item, snippetData)
                }
            }
            (findCachedView(R.id.bottom_info) as DescriptionItemSnippet).setData(bottomInfo)
        } ?: run {
            (findCachedView(R.id.bottom_info) as DescriptionItemSnippet).visibility = View.GONE
        }
    }

    /**
     * getOrPut calls findViewById only the first time an id is asked for; later calls return the
     * stored view.
     */
    fun findCachedView(id: Int): View {
        return viewCache.getOrPut(id) { findViewById(id) }
    }

    fun getCtx(): Context {
        return ctx
    }
}
