/*
 * Creates holders for purchase type-3 snippets in a column-based list. Each holder wraps a new
 * snippet view that fills the parent's width, wraps its content height and receives the shared
 * interaction listener.
 */
package com.elnenor.uikit.utils.rv.viewrenderer.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.purchaseType3.PurchaseWidgetSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.purchaseType3.PurchaseWidgetSnippetType3
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/**
 * columns defaults to 1 and is passed to ColumnSnippetDelegate together with the data class.
 */
class PurchaseType3Renderer(
    val interaction: PurchaseWidgetSnippetType3.InteractionListener,
    columns: Int = 1,
) :
    ColumnSnippetDelegate<PurchaseWidgetSnippetDataType3>(PurchaseWidgetSnippetDataType3::class.java, columns) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PurchaseWidgetSnippetDataType3> {
        return PurchaseWidgetSnippetType3(
            parent.context,
            interaction = interaction,
        ).apply {
            // Width is set to fill the parent and height to wrap content, replacing any size the
            // snippet view set for itself.
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.let { DataViewHolder(it, it) }
    }
}
