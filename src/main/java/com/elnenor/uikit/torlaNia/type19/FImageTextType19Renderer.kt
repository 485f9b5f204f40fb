/*
 * Keys a column delegate to FImageTextSnippetDataType19's class, with columns defaulting to 1; the
 * listener is the general SnippetInteraction type.
 */
package com.elnenor.uikit.torlaNia.type19

import android.view.ViewGroup
import snippetinteraction.SnippetInteraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders FImageTextSnippetDataType19 items as FImageTextSnippetType19, handing clicks to interaction. */
class FImageTextType19Renderer(private val interaction: SnippetInteraction?, columns: Int = 1) :
    ColumnSnippetDelegate<FImageTextSnippetDataType19>(FImageTextSnippetDataType19::class.java, columns) {

    /**
     * One fresh view per holder, all sharing the same interaction; the view fills both
     * DataViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FImageTextSnippetDataType19> {
        val view = FImageTextSnippetType19(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
