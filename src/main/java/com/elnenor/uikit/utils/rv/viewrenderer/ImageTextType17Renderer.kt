/*
 * Creates view holders for ImageTextSnippetDataType17 items. The column count defaults to 1 and
 * goes both to ColumnSnippetDelegate and to the width sizing of each new ZImageTextSnippetType17.
 * Each snippet gets the renderer's interaction at construction.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.elnenor.uikit.organisms.snippets.imagetext.type17.ZImageTextSnippetType17
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import imagetext17.ImageTextType17Interaction

class ImageTextType17Renderer(val interaction: ImageTextType17Interaction, columns: Int = 1) :
    ColumnSnippetDelegate<ImageTextSnippetDataType17>(ImageTextSnippetDataType17::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType17> {
        val snippet = ZImageTextSnippetType17(parent.context, interaction = interaction)
        // The width comes from setWidthFromFraction with the type-17 items-per-screen dimen and
        // the column count, not from fixed layout params.
        snippet.setWidthFromFraction(R.dimen.items_per_screen_image_text_type_17, columns)
        return DataViewHolder(snippet, snippet)
    }
}
