/*
 * Creates ZImageTextSnippetType7 views for ImageTextSnippetDataType7 items, wired to a required
 * ImageTextType7Listener. Each view's width is set at creation using the
 * items_per_screen_image_text_type_5 resource and the column count. Binding is left to the base
 * delegate.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.elnenor.uikit.organisms.snippets.imagetext.type7.ZImageTextSnippetType7
import com.elnenor.uikit.utils.setWidthFromFraction
import garrania.snippet.imagetext7.ImageTextType7Listener
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType7Renderer(
    private val interaction: ImageTextType7Listener,
    columns: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType7>(
    ImageTextSnippetDataType7::class.java,
    columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType7> {
        val type7 = ZImageTextSnippetType7(parent.context, interaction = interaction)
        type7.setWidthFromFraction(R.dimen.items_per_screen_image_text_type_5, columns = columns)
        return DataViewHolder(type7, type7)
    }

}
