/*
 * Renders V2ImageTextSnippetDataType9 rows as ZV2ImageTextSnippetType9 views and supports partial
 * rebinding: payloads that carry a fresh data object are pushed into the view already on screen
 * through setData.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type9.ZV2ImageTextSnippetType9
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import snippet.imagetext9v2.ImageTextType9V2Listener

class ImageTextType9V2Renderer(
    private val interaction: ImageTextType9V2Listener? = null,
    columns: Int = 1,
) : ColumnSnippetDelegate<V2ImageTextSnippetDataType9>(V2ImageTextSnippetDataType9::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType9> {
        val itemView = ZV2ImageTextSnippetType9(parent.context, interaction = interaction)
        return DataViewHolder(itemView, itemView)
    }

    override fun bindPayloads(item: V2ImageTextSnippetDataType9, vh: DataViewHolder<V2ImageTextSnippetDataType9>?, payloads: List<Any>) {
        super.bindPayloads(item, vh, payloads)
        // Payloads are applied in list order, so with several data payloads the view ends up
        // showing the last one; payloads of other types are ignored here.
        payloads.forEach { payload ->
            (vh?.itemView as? ZV2ImageTextSnippetType9)?.let {
                if (payload is V2ImageTextSnippetDataType9) {
                    it.setData(payload)
                }
            }
        }
    }
}
