/*
 * Builds view holders for ImageTextSnippetDataType31 items around ZImageTextSnippetType31 views
 * that share one optional click listener. Width is set only when the holder is created, from a
 * dimension resource and the delegate's column count; binding in this class never changes it.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.elnenor.uikit.organisms.snippets.imagetext.type31.ZImageTextSnippetType31
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType31Renderer(
    private val interaction: ImageTextType31ClickListener?,
    itemsPerScreen: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType31>(
    ImageTextSnippetDataType31::class.java, itemsPerScreen) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType31> {
        // The interaction may be null and is passed to the snippet as is.
        val snippet = ZImageTextSnippetType31(parent.context, interaction = interaction).apply {
            setWidthFromFraction(R.dimen.items_per_screen_image_text_type_31, columns)
        }
        return DataViewHolder(snippet, snippet)
    }

    companion object Defaults
}
