/*
 * Renders ImageTextSnippetDataType33 items as full-width ZImageTextSnippetType33 views and makes
 * the whole row clickable. The interaction is given to each snippet and exposed as a public JVM
 * field. Every bind installs a click listener built from this renderer and the bound item.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import app.uikit.click.SnippetClickListener
import app.snippet.imagetext33.ImageTextType33Interaction

class ImageTextType33Renderer(
    @JvmField val interaction : ImageTextType33Interaction,
    itemsPerScreen: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType33>(
    ImageTextSnippetDataType33::class.java, itemsPerScreen
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType33> {
        val snippet = ZImageTextSnippetType33(parent.context, interaction = interaction).apply{
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return DataViewHolder(snippet, snippet)
    }

    override fun bindItem(item: ImageTextSnippetDataType33, holder: DataViewHolder<ImageTextSnippetDataType33>?) {
        super.bindItem(item, holder)
        // A new listener replaces the old one on each bind, so a recycled view reports the item it
        // currently shows, not the one bound before.
        holder?.itemView?.setOnClickListener(SnippetClickListener(this, item))
    }

}
