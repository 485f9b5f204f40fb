/*
 * Creates TextSnippetType3 views for TextSnippetType3Data items and passes the optional listener
 * on to each one. No layout params or width fraction are set.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.textsnippet.TextSnippetType3
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import app.ui.snippets.TextSnippetType3Listener

/**
 * The listener defaults to null, so a renderer built with no arguments still works.
 */
class TextSnippetType3ViewRenderer(
    private val interaction: TextSnippetType3Listener? = null,
) : ColumnSnippetDelegate<TextSnippetType3Data>(TextSnippetType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType3Data> {
        val context = parent.context
        val tst = TextSnippetType3(context, interaction = interaction)
        // The same view is given as the holder's view and as its second argument.
        return DataViewHolder<TextSnippetType3Data>(tst, tst)
    }
}
