/*
 * Keys a column delegate to ViewPagerSnippetType1Data's class, with columns defaulting to 1;
 * createViewHolder builds one pager view per holder.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type1

import android.view.ViewGroup
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders ViewPagerSnippetType1Data items as ZViewPagerSnippetType1, handing clicks to interaction. */
class ViewPagerType1Renderer(private val interaction: ZViewPagerSnippetType1.Interaction?, columns: Int = 1) :
    ColumnSnippetDelegate<ViewPagerSnippetType1Data>(ViewPagerSnippetType1Data::class.java, columns) {

    /**
     * Unlike its sibling renderers, the view takes the listener as initialInteraction; every
     * holder shares this renderer's one instance.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ViewPagerSnippetType1Data> {
        val view = ZViewPagerSnippetType1(parent.context, initialInteraction = interaction)
        return DataViewHolder(view, view)
    }
}
