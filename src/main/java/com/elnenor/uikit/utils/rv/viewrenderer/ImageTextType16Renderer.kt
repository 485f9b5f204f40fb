package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.elnenor.uikit.organisms.snippets.imagetext.type16.ZImageTextSnippetType16
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType16Renderer(val interaction: ZImageTextSnippetType16.ImageTextType16Interaction) : ColumnSnippetDelegate(
    ImageTextSnippetDataType16::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val snippet = ZImageTextSnippetType16(parent.context, interactionListener = interaction)
        snippet.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(snippet, snippet)
    }

    /**
     * Turns off the delegate's scale animation for this type. The snippet still fills the list
     * width with content height.
     */
    override fun shouldAddScaleAnimation() = false
}
