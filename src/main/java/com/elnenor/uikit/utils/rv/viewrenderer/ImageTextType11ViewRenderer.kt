/*
 * Creates ZImageTextSnippetType11 items with the click listener supplied at construction and sets
 * each width from the type 11 items-per-screen dimension and the column count. Each view also gets
 * an ImageTextType11OutlineProvider, which defines the outline the platform uses for elevation
 * shadows and clipping.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.elnenor.uikit.organisms.snippets.imagetext.type11.ZImageTextSnippetType11
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import imagetext.ImageTextType11ClickListener

class ImageTextType11ViewRenderer(private val interaction: ImageTextType11ClickListener,
                                  columns: Int = 1) : ColumnSnippetDelegate<ImageTextSnippetDataType11>(ImageTextSnippetDataType11::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType11> {
        // The listener parameter is non-null, so every view created here receives one.
        val view = ZImageTextSnippetType11(parent.context, interaction=interaction)
        view.setWidthFromFraction(R.dimen.items_per_screen_image_text_type_11, columns)
        view.outlineProvider = ImageTextType11OutlineProvider()
        return DataViewHolder(view, view)
    }
}
