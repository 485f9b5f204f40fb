/*
 * Creates view holders for ImageTextSnippetDataType43 items. Each is a new ZImageTextSnippetType43
 * given the click listener and an optional text alignment, and sized from the type-43
 * items-per-screen dimen and the column count.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.elnenor.uikit.organisms.snippets.imagetext.type43.ZImageTextSnippetType43
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import imagetextaction.ImageTextType43ClickListener

class ImageTextType43Renderer(
        val interaction: ImageTextType43ClickListener,
        columns: Int = 1,
        val alignment: TextData.ALIGNMENT? = null
) : ColumnSnippetDelegate<ImageTextSnippetDataType43>(ImageTextSnippetDataType43::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType43> {
        // The alignment is null unless given, and it is passed unchanged to every snippet this
        // renderer creates, along with the shared click listener.
        val snippet = ZImageTextSnippetType43(parent.context, interaction = interaction,
                alignment = alignment)
        snippet.setWidthFromFraction(R.dimen.items_per_screen_image_text_type_43, columns)
        return DataViewHolder(snippet, snippet)
    }
}
