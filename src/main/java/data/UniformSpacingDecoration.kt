/*
 * Gives the first adapter item a left gap of spacing, leaving every other offset zero, and only
 * while this is the parent's first decoration.
 */
package data

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UniformSpacingDecoration(var spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Throws if the view's params are not RecyclerView.LayoutParams
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        outRect.set(0, 0, 0, 0)

        val position = parent.getChildAdapterPosition(view)
        val itemDecorationCount = parent.itemDecorationCount
        // With no decorations registered, index 0 is invalid, so it throws here.
        if (itemDecorationCount <= 0) {
            throw IndexOutOfBoundsException("0 is an invalid index for size $itemDecorationCount")
        }
        // With spacing 16, item 0 gets a left offset of 16 and every other position keeps all
        // zeros.
        if (parent.getItemDecorationAt(0) == this && position == 0) {
            outRect.left = spacing
        }
    }
}
