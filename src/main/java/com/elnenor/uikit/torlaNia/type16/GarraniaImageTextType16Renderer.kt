/*
 * Keys a column delegate to GarraniaImageTextSnippetDataType16's class, with columns defaulting to
 * 1; createViewHolder builds one view per holder.
 */
package com.elnenor.uikit.torlaNia.type16

import android.view.ViewGroup
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders GarraniaImageTextSnippetDataType16 items as GarraniaImageTextSnippetType16, handing clicks to interaction. */
class GarraniaImageTextType16Renderer(private val interaction: GarraniaImageTextSnippetType16.Interaction?, columns: Int = 1) :
    ColumnSnippetDelegate<GarraniaImageTextSnippetDataType16>(GarraniaImageTextSnippetDataType16::class.java, columns) {

    /**
     * Every view shares the one Interaction reference and fills both DataViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<GarraniaImageTextSnippetDataType16> {
        val view = GarraniaImageTextSnippetType16(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
