/*
 * A no-argument callback that, when invoked, makes a type 20 image-text item square if it is wider
 * than tall. It does this by setting both layout dimensions to the item's current width.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import tellatec.DataViewHolder

class ImageTextViewRendererV2Type20BindViewLambda(private val holder: DataViewHolder<V2ImageTextSnippetDataType20>?) : () -> Unit {
    override fun invoke() {
        adjustHeight()
    }

    // Makes the item square when it is wider than it is tall
    private fun adjustHeight(){
        holder?.let {
            // Before layout both sizes are 0, so nothing changes until the view is measured. Items
            // already square or taller are left alone.
            if (holder.itemView.width > holder.itemView.height) {
                val layoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
                layoutParams.height = holder.itemView.width
                layoutParams.width = holder.itemView.width
                // Reassigning the params requests a new layout; for example, 300 by 200 becomes
                // 300 by 300.
                holder.itemView.layoutParams = layoutParams
            }
        }
    }
}
