/*
 * Creates ZImageTextSnippetType21 views for ImageTextSnippetDataType21 items, sized by a fraction
 * of the screen width. The column count passed to the constructor goes to the base delegate, which
 * supplies it when each view is created. Binding is left entirely to the base delegate.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.elnenor.uikit.organisms.snippets.imagetext.type21.ZImageTextSnippetType21
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class EvleTo1Renderer(
    private val interaction: ZImageTextSnippetType21.ImageTextInteraction? = null,
    columns: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType21>(ImageTextSnippetDataType21::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType21> {
        val type21 = ZImageTextSnippetType21(parent.context, interaction = interaction)
        // The view's width is set once at creation from the items_per_screen_image_text_type_21
        // resource and the delegate's columns. It is not recomputed on bind.
        type21.setWidthFromFraction(
            widthFraction = R.dimen.items_per_screen_image_text_type_21,
            columns = columns
        )
        return DataViewHolder(type21, type21)
    }
}
