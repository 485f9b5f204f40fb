/*
 * Creates ZImageTextSnippetType6 views for ImageTextSnippetDataType6 items, wired to a required
 * click listener. It sets each view's width at creation from a per-screen fraction resource and
 * the delegate's column count. Binding is left to the base delegate.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippet.imagetext6.ImageTextType6ClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.elnenor.uikit.organisms.snippets.imagetext.type6.ZImageTextSnippetType6
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType6Renderer(
    private val interaction: ImageTextType6ClickListener,
    columns: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType6>(
    ImageTextSnippetDataType6::class.java,
    columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType6> {
        val type6 = ZImageTextSnippetType6(parent.context, interaction = interaction)
        // The width comes from the items_per_screen_image_text_type_6 resource together with the
        // constructor's columns. It is fixed once when the view is created.
        type6.setWidthFromFraction(R.dimen.items_per_screen_image_text_type_6, columns = columns)
        return DataViewHolder(type6, type6)
    }

}
