/*
 * Creates view holders for ImageTextSnippetDataType4 items, each a new ZImageTextSnippetType4
 * built with the renderer's interaction.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.elnenor.uikit.organisms.snippets.imagetext.type4.ZImageTextSnippetType4
import com.elnenor.uikit.utils.setWidthFromFraction
import imagetext4.ImageTextType4Interaction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType4Renderer(val interaction: ImageTextType4Interaction, columns: Int = 1) :
    ColumnSnippetDelegate<ImageTextSnippetDataType4>(ImageTextSnippetDataType4::class.java, columns) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType4> {
        val snippet = ZImageTextSnippetType4(parent.context, interaction = interaction)
        // The width is set through setWidthFromFraction from the type-4 items-per-screen dimen and
        // the column count, which defaults to 1; no layout params are set here.
        snippet.setWidthFromFraction(R.dimen.items_per_screen_image_text_type_4, columns)
        return DataViewHolder(snippet, snippet)
    }
}
