/*
 * Delegates ImageTextSnippetDataType24 to full-width, content-high ZImageTextSnippetType24 views,
 * each given the renderer's interaction. Unlike its sibling renderers, it takes no column count
 * and passes only the data class to the base.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import com.elnenor.uikit.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.elnenor.uikit.organisms.snippets.imagetext.type24.ZImageTextSnippetType24
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextSnippetType24ViewRenderer(private val interaction : ZImageTextSnippetType24.Interaction) :
    ColumnSnippetDelegate<ImageTextSnippetDataType24>(ImageTextSnippetDataType24::class.java){

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType24> {
        val view = ZImageTextSnippetType24(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            // The labelled this points at the renderer's field, because inside apply an
            // unqualified name resolves to a member of the view first.
            setInteraction(this@ImageTextSnippetType24ViewRenderer.interaction)
        }
        return DataViewHolder(view, view)
    }
}
