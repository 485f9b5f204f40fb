/*
 * Supplies a column delegate for ImageTextSnippetDataType25 items. It builds a
 * ZImageTextSnippetType25 with the given click listener and sizes its width from a dimension
 * resource and the column count. It then wraps the snippet in a DataViewHolder that uses it as
 * both view and data receiver.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.elnenor.uikit.organisms.snippets.imagetext.type25.ZImageTextSnippetType25
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class EvleTo5Renderer(
    private val interaction: ZImageTextSnippetType25.ImageTextClickListener,
    columns: Int = 1,
) : ColumnSnippetDelegate<ImageTextSnippetDataType25>(ImageTextSnippetDataType25::class.java, columns) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType25> {
        return with(
            ZImageTextSnippetType25(
                parent.context,
                interaction = interaction
            )
        ) {
            // The width comes from the items_per_screen_image_text_type_25 resource together with
            // columns. Changing either one resizes every snippet created afterwards.
            setWidthFromFraction(
                R.dimen.items_per_screen_image_text_type_25,
                columns
            )
            DataViewHolder(this, this)
        }
    }
}
