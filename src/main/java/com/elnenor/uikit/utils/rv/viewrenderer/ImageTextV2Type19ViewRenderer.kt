/*
 * Renders V2ImageTextSnippetDataType19 items as ZV2ImageTextSnippetType19 views in a column-based
 * list. The optional SnippetActionListener is stored once and given to every snippet as its
 * listener. Each snippet is sized from the v2_type_19 dimen and the column count before being
 * wrapped.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.v2type19.SnippetActionListener
import com.elnenor.uikit.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.elnenor.uikit.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextV2Type19ViewRenderer(
    interaction: SnippetActionListener? = null,
    spacing: Int = 1
) : ColumnSnippetDelegate<V2ImageTextSnippetDataType19>(V2ImageTextSnippetDataType19::class.java, spacing) {

    /**
     * A single listener is shared by all holders, and null leaves snippets with no listener passed
     * in.
     */
    private val interaction: SnippetActionListener?

    init {
        this.interaction = interaction
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType19> {
        val context = parent.context
        val snippet = ZV2ImageTextSnippetType19(context, listener = interaction)

        // The v2_type_19 dimen and the inherited columns value set the width, and this happens
        // once per created holder.
        setWidthFromFraction(
            view = snippet,
            widthFraction = R.dimen.items_per_screen_image_text_v2_type_19,
            columns = columns
        )

        // The snippet fills both holder arguments.
        return DataViewHolder<V2ImageTextSnippetDataType19>(snippet, snippet)
    }
}
