/*
 * Gives each horizontal item card a full page-side margin on the outer edges of the list and half
 * a margin on inner edges. Adjacent cards therefore end up one full margin apart, which matches
 * the gaps subtracted when the cards' widths are computed.
 */
package app.animation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import snippet.holder.SpacingResolver

class ViewPagerSnippetType2ItemSpacingDecoration(
    private val itemView: View
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The offsets are reset before each call, because the rect may still hold values from an
        // earlier item.
        outRect.set(0, 0, 0, 0)
        val pos = parent.getChildAdapterPosition(view)
        val margin = SpacingResolver.resolveDimenPixels(itemView, "itemView.context", R.dimen.sushi_spacing_page_side)
        outRect.top = margin
        outRect.bottom = margin
        // The first position wins even when the list has a single item. With a 16px margin it gets
        // 16 on the left and 8 on the right.
        if (pos == 0) {
            outRect.right = margin / 2
            outRect.left = margin
            return
        }
        // With a null adapter the count is taken as 0, so no position matches the last-item branch
        // and the card gets 8/8, as middle cards do.
        if (pos == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.left = margin / 2
            outRect.right = margin
        } else {
            outRect.left = margin / 2
            outRect.right = outRect.left
        }
    }
}
