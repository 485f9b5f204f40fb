/*
 * Creates view holders for ImageTextSnippetDataType16 items, each wrapping a new
 * ZImageTextSnippetType16 that receives the renderer's interaction at construction, fills the
 * parent's width and wraps its height.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.elnenor.uikit.organisms.snippets.imagetext.type16.ZImageTextSnippetType16
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType16Renderer(val interaction: ZImageTextSnippetType16.Interaction) : ColumnSnippetDelegate<ImageTextSnippetDataType16>(ImageTextSnippetDataType16::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType16> {
        val snippet = ZImageTextSnippetType16(parent.context, interaction = interaction)
        snippet.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(snippet, snippet)
    }

    /**
     * Answers false to the base class's shouldAddScaleAnimation check for every item of this type.
     */
    override fun shouldAddScaleAnimation() = false
}
