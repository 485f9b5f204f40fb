/*
 * Builds ZImageTextSnippetType36 views for ImageTextSnippetDataType36Item entries, handing each
 * the required Type36Interaction; the column count goes only to the superclass.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36Item
import com.elnenor.uikit.organisms.snippets.imagetext.type36.ZImageTextSnippetType36
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType36ViewRenderer(
    val interaction: ZImageTextSnippetType36.Type36Interaction,
    columns: Int = 1,
) : ColumnSnippetDelegate<ImageTextSnippetDataType36Item>(ImageTextSnippetDataType36Item::class.java, columns) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType36Item> {
        // No width or layout params are set here, so the view's own sizing stands whatever the
        // column count.
        val view = ZImageTextSnippetType36(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
