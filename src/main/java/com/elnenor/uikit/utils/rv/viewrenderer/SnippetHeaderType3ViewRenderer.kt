/*
 * Renders SnippetHeaderType3 data as a ZSnippetHeaderType3 view with no listener, width or layout
 * params set here, registered with the given column count, which defaults to 1.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.headers.SnippetHeaderType3
import com.elnenor.uikit.organisms.snippets.headers.ZSnippetHeaderType3
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class SnippetHeaderType3ViewRenderer(columns: Int = 1) : ColumnSnippetDelegate<SnippetHeaderType3>(
    SnippetHeaderType3::class.java,
    columns
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SnippetHeaderType3> {
        val snippetView = ZSnippetHeaderType3(parent.context)
        return DataViewHolder(snippetView, snippetView)
    }
}
