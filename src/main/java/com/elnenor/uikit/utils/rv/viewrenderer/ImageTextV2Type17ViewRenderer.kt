/*
 * Renders V2ImageTextSnippetDataType17 items as ZV2ImageTextSnippetType17 views. Partial updates
 * are handled in bindPayloads, which pushes any payload of the data type straight into the
 * snippet. No width fraction is applied at creation, so sizing is left to the view.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.elnenor.uikit.organisms.snippets.imagetext.v2type18.ZV2ImageTextSnippetType17
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextV2Type17ViewRenderer(
    interaction: ZV2ImageTextSnippetType17.OnItemClickListener? = null,
    spacing: Int = 1,
) : ColumnSnippetDelegate<V2ImageTextSnippetDataType17>(V2ImageTextSnippetDataType17::class.java, spacing) {

    private val interaction: ZV2ImageTextSnippetType17.OnItemClickListener?

    init {
        this.interaction = interaction
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType17> {
        val context = parent.context
        val snippet = ZV2ImageTextSnippetType17(context, listener = interaction)

        return DataViewHolder<V2ImageTextSnippetDataType17>(snippet, snippet)
    }

    /**
     * super runs first. Then each payload that is a V2ImageTextSnippetDataType17 is set on the
     * snippet, in list order, so with two such payloads the second one is shown. The payload is
     * used, not item. Other payload types are ignored here.
     */
    override fun bindPayloads(item: V2ImageTextSnippetDataType17, holder: DataViewHolder<V2ImageTextSnippetDataType17>?, payloads: List<Any>) {
        super.bindPayloads(item, holder, payloads)

        payloads.forEach { payload ->
            if (payload is V2ImageTextSnippetDataType17) {
                // Nothing happens when holder is null or when its itemView is not a
                // ZV2ImageTextSnippetType17.
                holder?.let {
                    (it.itemView as? ZV2ImageTextSnippetType17)?.let { snippet ->
                        snippet.setData(payload)
                    }
                }
            }
        }
    }
}
