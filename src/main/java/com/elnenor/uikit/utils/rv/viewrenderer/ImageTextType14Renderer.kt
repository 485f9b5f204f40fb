/*
 * Renders ImageTextSnippetDataType14 rows as ZImageTextSnippetType14 views built with the
 * Type14Interaction, and points the base delegate at the view's root_container child as the footer
 * view.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.elnenor.uikit.organisms.snippets.imagetext.type14.ZImageTextSnippetType14
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/**
 * The interaction is required, unlike in several sibling renderers; columns defaults to one and is
 * passed to the base delegate.
 */
class ImageTextType14Renderer(val interaction: ZImageTextSnippetType14.Type14Interaction,columns: Int = 1) : ColumnSnippetDelegate<ImageTextSnippetDataType14>(ImageTextSnippetDataType14::class.java,columns) {

    override fun getFooterView(view: View): View? {
        // Yields null when the view has no child with that id.
        return view?.findViewById(R.id.root_container)
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType14> {
        val itemView = ZImageTextSnippetType14(parent.context, interaction = interaction)
        return DataViewHolder(itemView, itemView)
    }
}
