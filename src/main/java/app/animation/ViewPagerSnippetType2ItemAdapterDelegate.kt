/*
 * Creates and binds the item cards inside a type-2 view pager row. Each card gets a fixed width so
 * that a set number of columns fit the screen. A full bind goes to the holder's setData. A partial
 * bind carrying ViewPagerSnippetType2ItemSelectedPayload restyles only the cards whose selection
 * state changed, and plays a haptic confirm on the newly selected card.
 */
package app.animation

import android.view.ViewGroup
import app.feedback.ViewInflater
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.viewpager.type2.ViewPagerSnippetType2ItemData
import com.elnenor.uikit.utils.getScreenWidth
import tellatec.BaseHorizontalRenderer
import snippet.holder.SpacingResolver

class ViewPagerSnippetType2ItemAdapterDelegate(
    val listener: ViewPagerSnippetType2ItemViewHolder.ViewPagerSnippetType2ItemCallbacks? = null,
    val columns: Int
) : BaseHorizontalRenderer<ViewPagerSnippetType2ItemData, ViewPagerSnippetType2ItemViewHolder>(
    ViewPagerSnippetType2ItemData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): ViewPagerSnippetType2ItemViewHolder {
        val view =
            ViewInflater.inflate(parent, "parent", R.layout.layout_viewpager_type2_item, parent, false)
        // Any value of 1 or less falls back to two columns, so the width below is never split
        // across fewer than two cards.
        val resolvedColumns = if (columns > 1) columns else 2
        val horizontalMargin = SpacingResolver.resolveDimenPixels(view, "view.context", R.dimen.sushi_spacing_page_side)
        // The screen width loses one side margin per gap, counting both outer edges. For example,
        // 3 columns, a 16px margin and a 1080px screen give 1080 - 4*16 = 1016, and 1016 / 3 =
        // 338px per card, since integer division drops the remainder.
        val widthWithoutMargin = getScreenWidth(view.context) - ((resolvedColumns + 1) * horizontalMargin)
        val itemWidth = widthWithoutMargin / resolvedColumns
        view.layoutParams = ViewGroup.MarginLayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewPagerSnippetType2ItemViewHolder(
            itemView = view,
            callbacks = listener
        )
    }

    override fun bindItem(
        item: ViewPagerSnippetType2ItemData,
        holder: ViewPagerSnippetType2ItemViewHolder?
    ) {
        // The base bind runs first. setData then fills the texts and reapplies the selection style
        // from the callbacks' current selected id.
        super.bindItem(item, holder)
        holder?.setData(item)
    }

    override fun bindPayloads(
        item: ViewPagerSnippetType2ItemData,
        holder: ViewPagerSnippetType2ItemViewHolder?,
        payloads: List<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // The same payload reaches every position, so each holder decides for itself whether it is
        // affected.
        payloads.forEach { payload ->
            if (payload is ViewPagerSnippetType2ItemSelectedPayload && holder != null) {
                // wasSelected comes from the id this holder last recorded, and isSelected from the
                // payload. Both are false for a card with no bound data.
                val wasSelected = holder.itemData?.id == holder.currentSelectedId
                val isSelected = payload.id == holder.itemData?.id

                // Cards whose state did not flip keep their stored id and styling. Only the old
                // and new selections are restyled.
                if (isSelected != wasSelected) {
                    holder.currentSelectedId = payload.id
                    holder.applySelectionStyle(isSelected)
                    if (isSelected) {
                        // The haptic is posted to run later on the view's queue, after the
                        // restyle, and only for the card that became selected.
                        holder.rootView?.post {
                            holder.rootView.performHapticFeedback(
                                android.view.HapticFeedbackConstants.CONFIRM,
                                android.view.HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                            )
                        }
                    }
                }
            }
        }
    }
}
