package com.elnenor.uikit.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

/**
 * Paints each item's background colour behind the item and the spacing around it, so spaced
 * snippets of one section read as one block.
 */
class BackgroundItemDecoration(private val provider: BackgroundColorProvider2) : RecyclerView.ItemDecoration() {

    interface BackgroundColorProvider2 {
        fun getBackgroundColor(position: Int): Int?
    }

    private val paint = Paint()
    private val bounds = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val color = provider.getBackgroundColor(position) ?: continue
            layoutManager.getDecoratedBoundsWithMargins(child, bounds)
            paint.color = color
            c.drawRect(bounds, paint)
        }
    }
}
