/*
 * Keys a column delegate to GarraniaImageTextSnippetDataType24's class, with columns defaulting to
 * 1, and draws each item with FImageTextSnippetType24.
 */
package com.elnenor.uikit.torlaNia.type24

import android.view.ViewGroup
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import torlania.Type24SnippetClickListener

/** Renders GarraniaImageTextSnippetDataType24 items as FImageTextSnippetType24, handing clicks to interaction. */
class FImageTextType24Renderer(private val interaction: Type24SnippetClickListener?, columns: Int = 1) :
    ColumnSnippetDelegate<GarraniaImageTextSnippetDataType24>(GarraniaImageTextSnippetDataType24::class.java, columns) {

    /**
     * Every view shares the one Type24SnippetClickListener reference and fills both DataViewHolder
     * arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<GarraniaImageTextSnippetDataType24> {
        val view = FImageTextSnippetType24(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
