/*
 * Keys a column delegate to TextButtonSnippetDataType3's class, with columns defaulting to 1;
 * createViewHolder supplies one new view per holder.
 */
package com.elnenor.uikit.organisms.snippets.textbutton.type3

import android.view.ViewGroup
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders TextButtonSnippetDataType3 items as ZTextButtonSnippetType3, handing button taps to interaction. */
class TextButtonType3Renderer(private val interaction: ZTextButtonSnippetType3.Interaction?, columns: Int = 1) :
    ColumnSnippetDelegate<TextButtonSnippetDataType3>(TextButtonSnippetDataType3::class.java, columns) {

    /**
     * Every view built here shares the one interaction reference, and the view fills both
     * DataViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextButtonSnippetDataType3> {
        val view = ZTextButtonSnippetType3(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
