/*
 * Builds holders for ZImageTextSnippetDataType41 items, wrapping a ZImageTextSnippetType41 in a
 * CallbackDataViewHolder rather than the plain DataViewHolder used by most renderers here.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.type41.ZImageTextSnippetDataType41
import com.elnenor.uikit.organisms.snippets.imagetext.type41.ZImageTextSnippetType41
import tellatec.CallbackDataViewHolder
import tellatec.DataViewHolder
import tellatec.ColumnSnippetDelegate
import eldanor.ImageTextType41ClickListener

class ImageTextType41Renderer(
    val interaction: ImageTextType41ClickListener,
    columns: Int = 1,
    val enabled: Boolean = true
) :
    ColumnSnippetDelegate<ZImageTextSnippetDataType41>(ZImageTextSnippetDataType41::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZImageTextSnippetDataType41> {
        val itemView = ZImageTextSnippetType41(parent.context, interactionListener = interaction, animated = enabled)
        return CallbackDataViewHolder(itemView, itemView)
    }
}
