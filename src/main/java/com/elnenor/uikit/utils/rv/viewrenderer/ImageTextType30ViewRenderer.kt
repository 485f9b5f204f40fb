/*
 * Renders ImageTextSnippetDataType30 items as ZImageTextSnippetType30 views in a column-based
 * list. An optional listener is shared by all the snippets. Each view gets its width from the
 * type_30 dimen and the inherited column count before it goes into a holder.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ZImageTextSnippetType30
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import snippet.imagetext30.ImageTextType30Listener

class ImageTextType30ViewRenderer(interaction: ImageTextType30Listener?, spacing: Int = 1) :
    ColumnSnippetDelegate<ImageTextSnippetDataType30>(ImageTextSnippetDataType30::class.java, spacing) {

    /**
     * It can be null, and in that case the snippet is still built, with a null interaction.
     */
    private val interaction: ImageTextType30Listener?

    init {
        this.interaction = interaction
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType30> {
        val context = parent.context
        val snippet = ZImageTextSnippetType30(context, interaction = interaction)

        // The dimen resource id and the delegate's columns value together set the snippet's width,
        // and this happens once per created holder.
        setWidthFromFraction(
            view = snippet,
            widthFraction = R.dimen.items_per_screen_image_text_type_30,
            columns = columns
        )

        // The snippet serves both as the holder's view and as its second argument.
        return DataViewHolder<ImageTextSnippetDataType30>(snippet, snippet)
    }
}
