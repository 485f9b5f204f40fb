/*
 * Supplies a column delegate for V2ImageTextSnippetDataType15 items and adds handling for partial
 * updates. createViewHolder builds a ZV2ImageTextSnippetType15 with the optional listener as both
 * view and data receiver. bindPayloads lets the base class process payloads first, then rebinds
 * the holder with any payload that is itself a V2ImageTextSnippetDataType15.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.norlemex.listeners.V2ImageTextType15Listener
import com.elnenor.uikit.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.elnenor.uikit.organisms.snippets.imagetext.v2type15.ZV2ImageTextSnippetType15
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class V2ImageTextType15Renderer (
    private val interaction: V2ImageTextType15Listener? = null,
    columns: Int = 1
) : ColumnSnippetDelegate<V2ImageTextSnippetDataType15>(V2ImageTextSnippetDataType15::class.java, columns) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType15> {
        return ZV2ImageTextSnippetType15(parent.context, interaction = interaction).let {
            DataViewHolder(it, it)
        }
    }

    override fun bindPayloads(data: V2ImageTextSnippetDataType15, holder: DataViewHolder<V2ImageTextSnippetDataType15>?, payloads: List<Any>) {
        val itemData: V2ImageTextSnippetDataType15 = data as V2ImageTextSnippetDataType15
        val viewHolder = holder as DataViewHolder<V2ImageTextSnippetDataType15>?
        super.bindPayloads(itemData, viewHolder, payloads)

        val iterator = payloads.iterator()
        while (iterator.hasNext()) {
            val payload = iterator.next()
            // Other payload types are ignored. When several data payloads arrive, each one is
            // passed to setData in list order, ending with the last.
            if(payload is V2ImageTextSnippetDataType15) {
                // A null holder makes this step a no-op.
                viewHolder?.setData(payload)
            }
        }
    }
}
