/*
 * Creates view holders for ImageTextSnippetDataType15 items, each wrapping a new
 * ZImageTextSnippetType15 that fills the parent's width and wraps its height.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.elnenor.uikit.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType15Renderer(val interaction: ZImageTextSnippetType15.SnippetInteraction) : ColumnSnippetDelegate<ImageTextSnippetDataType15>(ImageTextSnippetDataType15::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType15> {
        val snippet = ZImageTextSnippetType15(parent.context)
        snippet.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Every snippet built here gets the same interaction instance, set after construction
        // rather than through the constructor.
        snippet.setInteraction(interaction)
        return DataViewHolder(snippet, snippet)
    }
}
