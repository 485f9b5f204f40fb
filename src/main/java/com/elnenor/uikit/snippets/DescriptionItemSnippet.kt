/*
 * Shows a description row made of a title and an icon, where the title is rendered through a
 * ZTextViewItemViewHolder wrapped around text_container. setData keeps the latest non-null item
 * and rebinds both the title and the icon from it. When the title is tapped, a tooltip appears if
 * the stored click action carries TooltipActionData; any other action goes to the interaction
 * listener. findCachedView keeps child lookups by id, and setMarginAndPadding applies a
 * LayoutConfigData to this view itself.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.tooltip.TooltipActionData
import com.elnenor.uikit.data.ztextview.ZTextViewItemData
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.utils.applyMarginsFromConfig
import com.elnenor.uikit.utils.applyPaddingFromConfig
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder
import com.elnenor.uikit.utils.showTooltip
import data.DataReceiver

/**
 * interaction is a constructor property, so it can be passed at creation or assigned later; it is
 * read only when a title tap is not a tooltip action.
 */
class DescriptionItemSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: DescriptionItemInteraction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<DescriptionItemSnippetData> {

    private var data: DescriptionItemSnippetData? = null

    // Child views already looked up, keyed by view id
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private var textViewHolder: ZTextViewItemViewHolder? = null

    init {
        View.inflate(ctx, R.layout.layout_description_items, this)
        // The layout must contain text_container; otherwise !! throws during construction.
        val textContainer = findCachedView(R.id.text_container)!!
        textViewHolder = ZTextViewItemViewHolder(textContainer, object : ZTextViewItemViewHolder.OnTextClickListener {
            override fun onTextClicked(
                textViewRendererData: ZTextViewItemRendererData?,
                actionData: ActionItemData?
            ) {
                // The type check uses the snippet's stored clickAction, not the actionData passed
                // in by the view holder; that argument is used only in the else branch.
                if (data?.clickAction?.actionData is TooltipActionData)
                    // The tooltip is anchored on text_container and gets the stored action cast to
                    // TooltipActionData, which the check above guarantees.
                    showTooltip(
                        context,
                        findCachedView(R.id.text_container)!!,
                        80,
                        4,
                        false,
                        true,
                        false,
                        false,
                        true,
                        200L,
                        data?.clickAction?.actionData as TooltipActionData
                    )
                else
                    interaction?.onActionClicked(actionData)
            }

        })
    }


    fun setMarginAndPadding(layoutConfigData: LayoutConfigData) {
        applyMarginsFromConfig(this, layoutConfigData)
        applyPaddingFromConfig(this, layoutConfigData)
    }

    /**
     * A null argument keeps the earlier item, but the title and icon are still rebound from it, so
     * a null call redraws the previous content.
     */
    override fun setData(data: DescriptionItemSnippetData?) {
        if (data != null) {
            this.data = data
        }

        textViewHolder?.let {
            findCachedView(R.id.text_container)!!.visibility = View.VISIBLE
            it.setData(ZTextViewItemRendererData(
                data = ZTextViewItemData(
                    titleData = ZTextData.fromTextData(
                        21,
                        this.data?.title
                    ),
                    clickAction = this.data?.clickAction
                )
            ))
        } ?: run {
            findCachedView(R.id.text_container)!!.visibility = View.GONE
        }
        (findCachedView(com.razorpay.R.id.icon) as ZIconFontTextView?).bindIconFont(this.data?.icon)
    }

    /**
     * Caches only the views it finds, so an id that is not found returns null and is searched
     * again on the next call.
     */
    fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            view?.let { viewCache.put(viewId, it) }
        }
        return view
    }

    interface DescriptionItemInteraction {
        fun onActionClicked(actionItemData: ActionItemData?)
    }

}
