/*
 * Keys a column delegate to TextSnippetType12Data's class, with columns defaulting to 1; it takes
 * no listener at all.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.type12

import android.view.ViewGroup
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders TextSnippetType12Data items as ZTextSnippetType12. */
class TextSnippetType12Renderer(columns: Int = 1) :
    ColumnSnippetDelegate<TextSnippetType12Data>(TextSnippetType12Data::class.java, columns) {

    /**
     * One fresh view per holder, passed as both DataViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType12Data> {
        val view = ZTextSnippetType12(parent.context)
        return DataViewHolder(view, view)
    }
}
