/*
 * Declares a single callback that receives a RecyclerView.ViewHolder when that holder is recycled.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import androidx.recyclerview.widget.RecyclerView

interface RecycleCallback {
    fun onHolderRecycled(holder: RecyclerView.ViewHolder)
}
