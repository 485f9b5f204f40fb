/*
 * Keys a column delegate to FTextSnippetDataType4's class, with columns defaulting to 1;
 * createViewHolder builds one view per holder.
 */
package com.elnenor.uikit.torlaNia.textType.type4

import android.view.ViewGroup
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders FTextSnippetDataType4 items as FTextSnippetType4, handing clicks to interaction. */
class FTextType4Renderer(private val interaction: FTextSnippetType4.InteractionListener?, columns: Int = 1) :
    ColumnSnippetDelegate<FTextSnippetDataType4>(FTextSnippetDataType4::class.java, columns) {

    /**
     * Every view shares the one InteractionListener reference and fills both DataViewHolder
     * arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FTextSnippetDataType4> {
        val view = FTextSnippetType4(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
