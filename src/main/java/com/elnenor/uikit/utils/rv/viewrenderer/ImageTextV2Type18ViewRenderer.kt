/*
 * Builds ZV2ImageTextSnippetType18 views for V2ImageTextSnippetDataType18 items in a column-based
 * list. The optional click listener is a constructor property shared by every snippet. Each view's
 * width is set from the v2_type_18 dimen and the inherited columns value at creation.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type18.ZV2ImageTextSnippetType18
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import norlemex.V2ImageTextType18ClickListener

/**
 * The default is a null listener and a spacing of 1, and spacing is passed on to
 * ColumnSnippetDelegate.
 */
class ImageTextV2Type18ViewRenderer(
    private val interaction: V2ImageTextType18ClickListener? = null,
    spacing: Int = 1
) : ColumnSnippetDelegate<V2ImageTextSnippetDataType18>(V2ImageTextSnippetDataType18::class.java, spacing) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType18> {
        val context = parent.context
        val snippet = ZV2ImageTextSnippetType18(context, interaction = interaction)

        // Sizing happens only here at creation, so holders that are recycled keep the width they
        // were first given.
        setWidthFromFraction(
            view = snippet,
            widthFraction = R.dimen.items_per_screen_image_text_v2_type_18,
            columns = columns
        )

        // The snippet is passed as both the view and the holder's second argument.
        return DataViewHolder<V2ImageTextSnippetDataType18>(snippet, snippet)
    }
}
