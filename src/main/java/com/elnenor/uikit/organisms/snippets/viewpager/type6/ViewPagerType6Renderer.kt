/*
 * Keys a column delegate to ViewPagerSnippetType6Data's class, with columns defaulting to 1;
 * createViewHolder builds one pager view per holder.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type6

import android.view.ViewGroup
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders ViewPagerSnippetType6Data items as ZViewPagerSnippetType6, handing clicks to interaction. */
class ViewPagerType6Renderer(private val interaction: ZViewPagerSnippetType6.Interaction?, columns: Int = 1) :
    ColumnSnippetDelegate<ViewPagerSnippetType6Data>(ViewPagerSnippetType6Data::class.java, columns) {

    /**
     * Every view gets the same interaction reference and fills both DataViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ViewPagerSnippetType6Data> {
        val view = ZViewPagerSnippetType6(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
