/*
 * Keys a column delegate to FImageTextSnippetDataType11's class, with columns defaulting to 1; the
 * listener is the general SnippetInteraction type.
 */
package com.elnenor.uikit.torlaNia.type11

import android.view.ViewGroup
import snippetinteraction.SnippetInteraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders FImageTextSnippetDataType11 items as FImageTextSnippetType11, handing clicks to interaction. */
class FImageTextType11Renderer(private val interaction: SnippetInteraction?, columns: Int = 1) :
    ColumnSnippetDelegate<FImageTextSnippetDataType11>(FImageTextSnippetDataType11::class.java, columns) {

    /**
     * One fresh view per holder, all sharing the same interaction; the view fills both
     * DataViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FImageTextSnippetDataType11> {
        val view = FImageTextSnippetType11(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
