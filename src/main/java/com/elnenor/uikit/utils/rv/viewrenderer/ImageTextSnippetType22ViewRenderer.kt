/*
 * Supplies a column-aware delegate for ImageTextSnippetDataType22 that builds one
 * ZImageTextSnippetType22 per holder. It sets the view's width from a dimen resource and the
 * column count, and gives every view the same listener.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import app.imagetext.listeners.EvleTo2Listener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.elnenor.uikit.organisms.snippets.imagetext.type22.ZImageTextSnippetType22
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextSnippetType22ViewRenderer(
    private val interaction: EvleTo2Listener,
    columns: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType22>(
    ImageTextSnippetDataType22::class.java,
    columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType22> {
        val holder = ZImageTextSnippetType22(parent.context, interaction = interaction)
        // Width is set once here at creation rather than in bindItem, so every later bind of a
        // recycled holder keeps it.
        holder.setWidthFromFraction(R.dimen.items_per_screen_image_text_type_22, columns)
        return DataViewHolder(holder, holder)
    }
}
