/*
 * Wraps each TextSnippetType4Data item in a TextSnippetType4 view that carries the optional
 * listener. The view is also handed to the holder as a DataReceiver.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.textsnippet.type4.TextSnippetType4
import com.elnenor.uikit.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import data.DataReceiver
import app.textsnippet.listeners.TextSnippetType4Listener

class TextSnippetType4ViewRenderer(
    private val interaction: TextSnippetType4Listener? = null
) : ColumnSnippetDelegate<TextSnippetType4Data>(TextSnippetType4Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType4Data> {
        val context = parent.context
        val tst = TextSnippetType4(context, interaction = interaction)
        // Because of type erasure, the cast checks only that the view is a DataReceiver and not
        // its type argument, which is why the warning is suppressed. A view that is not a
        // DataReceiver at all throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        return DataViewHolder(tst, tst as DataReceiver<TextSnippetType4Data>)
    }
}
