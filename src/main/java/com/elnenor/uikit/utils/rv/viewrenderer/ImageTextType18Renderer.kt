/*
 * Creates holders for image-text type 18 snippets laid out in a given number of columns. Each
 * snippet view receives the listener, and binding is left to ColumnSnippetDelegate.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.elnenor.uikit.organisms.snippets.imagetext.type18.ZImageTextSnippetType18
import com.elnenor.uikit.utils.setWidthFromFraction
import app.ui.snippets.ImageTextType18Listener
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType18Renderer(
    private val interaction: ImageTextType18Listener,
    columns: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType18>(
    ImageTextSnippetDataType18::class.java,
    columns
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType18> {
        val type18 = ZImageTextSnippetType18(
            parent.context, null, 0,
            0, interaction
        )
        // The width comes from the items-per-screen dimension and the column count, so it is fixed
        // when the holder is made rather than on each bind.
        type18.setWidthFromFraction(
            R.dimen.items_per_screen_image_text_type_18,
            columns
        )
        return DataViewHolder(type18, type18)
    }
}
