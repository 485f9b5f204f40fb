/*
 * Item animator that lets RecyclerView reuse the existing view holder for every change animation.
 */
package com.elnenor.fitsosports.cartPage.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class LongPressDragCallback : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
}
