/*
 * Keys a column delegate to FImageTextSnippetDataType15's class, with columns defaulting to 1;
 * createViewHolder builds one view per holder.
 */
package com.elnenor.uikit.torlaNia.type15

import android.view.ViewGroup
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders FImageTextSnippetDataType15 items as FImageTextSnippetType15, handing clicks to interaction. */
class FImageTextType15Renderer(private val interaction: FImageTextSnippetType15.ClickListener?, columns: Int = 1) :
    ColumnSnippetDelegate<FImageTextSnippetDataType15>(FImageTextSnippetDataType15::class.java, columns) {

    /**
     * Every view shares the one ClickListener reference and fills both DataViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FImageTextSnippetDataType15> {
        val view = FImageTextSnippetType15(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
