/*
 * Builds ZImageTextSnippetType35 views for ImageTextSnippetDataType35 items, passing the optional
 * click listener through and sizing each view's width from a per-screen dimension and the column
 * count; binding is left to ColumnSnippetDelegate.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.elnenor.uikit.organisms.snippets.imagetext.type35.ZImageTextSnippetType35
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import app.imagetext.listeners2.ImageTextType35ClickListener

class ImageTextType35ViewRenderer(
    val interaction: ImageTextType35ClickListener? = null,
    columns: Int = 1,
) : ColumnSnippetDelegate<ImageTextSnippetDataType35>(ImageTextSnippetDataType35::class.java, columns) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType35> {
        val view = ZImageTextSnippetType35(parent.context, interaction = interaction)
        // Width comes from items_per_screen_image_text_type_35 together with columns, which the
        // constructor also forwards to the superclass.
        view.setWidthFromFraction(R.dimen.items_per_screen_image_text_type_35, columns)
        return DataViewHolder(view, view)
    }
}
