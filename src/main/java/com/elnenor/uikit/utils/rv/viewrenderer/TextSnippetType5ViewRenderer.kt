/*
 * Builds a ZTextSnippetType5 view for each ZTextSnippetType5Data item. There is no listener or
 * spacing.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.textsnippet.type5.ZTextSnippetType5
import com.elnenor.uikit.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/**
 * The empty constructor takes nothing, and only the data class is passed to ColumnSnippetDelegate.
 */
class TextSnippetType5ViewRenderer(
) : ColumnSnippetDelegate<ZTextSnippetType5Data>(ZTextSnippetType5Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTextSnippetType5Data> {
        val context = parent.context
        // The view fills the parent's width and wraps its content in height, so a snippet always
        // spans its column.
        val tst = ZTextSnippetType5(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The view is the holder's only argument.
        return DataViewHolder<ZTextSnippetType5Data>(tst)
    }
}
