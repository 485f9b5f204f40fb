/*
 * Creates full-width ZImageTextSnippetType37 items using ColumnSnippetDelegate's default column
 * setting, and sets the optional interaction as a property after the view is built.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.elnenor.uikit.organisms.snippets.imagetext.type37.ZImageTextSnippetType37
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType37ViewRenderer(private val interaction: ZImageTextSnippetType37.SnippetInteraction?) :
    ColumnSnippetDelegate<ImageTextSnippetDataType37>(ImageTextSnippetDataType37::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType37> {
        val snippetView = ZImageTextSnippetType37(parent.context)
        // MATCH_PARENT width and WRAP_CONTENT height make the snippet span the list and grow to
        // fit its content, instead of taking a width fraction as some other renderers here do.
        snippetView.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        snippetView.interaction = interaction
        return DataViewHolder(snippetView, snippetView)
    }

}
