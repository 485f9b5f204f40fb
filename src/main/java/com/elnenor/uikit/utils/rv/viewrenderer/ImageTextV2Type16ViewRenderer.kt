/*
 * Builds ZV2ImageTextSnippetType16 views for ZV2ImageTextSnippetDataType16 items in a column-based
 * list. The optional Interaction is stored once and handed to each snippet. Each snippet is sized
 * from the v2_type_16 dimen and the column count at creation.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.elnenor.uikit.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetType16
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextV2Type16ViewRenderer(
    interaction: ZV2ImageTextSnippetType16.Interaction? = null,
    spacing: Int = 1,
) : ColumnSnippetDelegate<ZV2ImageTextSnippetDataType16>(ZV2ImageTextSnippetDataType16::class.java, spacing) {

    /**
     * A single optional Interaction is shared by every snippet, and passing null builds snippets
     * without one.
     */
    private val interaction: ZV2ImageTextSnippetType16.Interaction?

    init {
        this.interaction = interaction
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetDataType16> {
        val context = parent.context
        val snippet = ZV2ImageTextSnippetType16(context, interaction = interaction)

        // The width comes from items_per_screen_image_text_v2_type_16 and columns, and it is
        // applied before the holder is made.
        setWidthFromFraction(
            view = snippet,
            widthFraction = R.dimen.items_per_screen_image_text_v2_type_16,
            columns = columns
        )

        // Unlike most sibling renderers here, the holder gets only the view, with no second
        // snippet argument.
        return DataViewHolder<ZV2ImageTextSnippetDataType16>(snippet)
    }
}
