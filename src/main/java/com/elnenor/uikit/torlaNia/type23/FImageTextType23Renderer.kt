/*
 * Keys a column delegate to FImageTextSnippetDataType23's class, with columns defaulting to 1; the
 * listener type is EvleTo3Interaction.
 */
package com.elnenor.uikit.torlaNia.type23

import android.view.ViewGroup
import evleto3.EvleTo3Interaction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders FImageTextSnippetDataType23 items as FImageTextSnippetType23, handing clicks to interaction. */
class FImageTextType23Renderer(private val interaction: EvleTo3Interaction?, columns: Int = 1) :
    ColumnSnippetDelegate<FImageTextSnippetDataType23>(FImageTextSnippetDataType23::class.java, columns) {

    /**
     * One fresh view per holder, all sharing the same interaction; the view fills both
     * DataViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FImageTextSnippetDataType23> {
        val view = FImageTextSnippetType23(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
