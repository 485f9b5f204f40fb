/*
 * Renders ImageTextSnippetDataType2 items as ZImageTextSnippetType2 views in a column-based list.
 * A required interaction is shared by every snippet, and each view's width is set from a dimen
 * resource and the column count when it is created.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.elnenor.uikit.organisms.snippets.imagetext.type2.ZImageTextSnippetType2
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import evleto.ImageTextType2Interaction

class ImageTextType2ViewRenderer(interaction: ImageTextType2Interaction, spacing: Int = 1) :
    ColumnSnippetDelegate<ImageTextSnippetDataType2>(ImageTextSnippetDataType2::class.java, spacing) {

    /**
     * This field is not nullable, so every snippet this renderer builds receives a real
     * interaction.
     */
    private val interaction: ImageTextType2Interaction

    init {
        this.interaction = interaction
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType2> {
        val context = parent.context
        val snippet = ZImageTextSnippetType2(context, interaction = interaction)

        // The width is fixed once, when the holder is created, so a later change to the column
        // count does not affect holders that already exist.
        setWidthFromFraction(
            view = snippet,
            widthFraction = R.dimen.items_per_screen_image_text_type_2,
            columns = columns
        )

        // The snippet is passed twice, as the holder's view and as its second argument.
        return DataViewHolder<ImageTextSnippetDataType2>(snippet, snippet)
    }
}
