/*
 * Supplies a column delegate for V2ImageTextSnippetDataType14 items. Each holder gets a new
 * ZV2ImageTextSnippetType14 carrying the optional ImageTextInteraction, which serves as both the
 * DataViewHolder's view and its data receiver.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.elnenor.uikit.organisms.snippets.imagetext.v2type14.ZV2ImageTextSnippetType14
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import imagetext.ImageTextInteraction

class V2ImageTextType14Renderer(
    private val interaction: ImageTextInteraction? = null,
    columns: Int = 1,
) : ColumnSnippetDelegate<V2ImageTextSnippetDataType14>(V2ImageTextSnippetDataType14::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType14> {
        return with(ZV2ImageTextSnippetType14(parent.context, interaction = interaction)) {
            DataViewHolder(this, this)
        }
    }
}
