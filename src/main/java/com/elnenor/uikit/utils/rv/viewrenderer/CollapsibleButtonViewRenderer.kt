/*
 * Builds list items for ZCollapsibleButtonRendererData by inflating the item_collapsible_button
 * layout and wrapping it in a CollapsibleButtonViewHolder that receives the optional click
 * listener, while binding is left to BaseDataBindingRenderer.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.zbutton.ZCollapsibleButtonRendererData
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.CollapsibleButtonViewHolder
import tellatec.BaseDataBindingRenderer
import rvbinding.CollapsibleItemClickListener

class CollapsibleButtonViewRenderer(
    private val interaction: CollapsibleItemClickListener? = null
) : BaseDataBindingRenderer<ZCollapsibleButtonRendererData, CollapsibleButtonViewHolder>(
    ZCollapsibleButtonRendererData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): CollapsibleButtonViewHolder {
        // Inflating with attachToRoot set to false lets the layout take its params from the parent
        // while leaving the actual attachment to the RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_collapsible_button, parent, false)
        return CollapsibleButtonViewHolder(view, interaction)
    }
}
