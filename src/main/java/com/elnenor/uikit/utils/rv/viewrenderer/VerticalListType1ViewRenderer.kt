/*
 * Creates a plain ZVerticalListViewType1 for each ZVerticalListType1Data item, with no listener,
 * column count or sizing, and leaves binding to ColumnSnippetDelegate.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.verticallist.ZVerticalListType1Data
import com.elnenor.uikit.organisms.snippets.verticallist.ZVerticalListViewType1
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class VerticalListType1ViewRenderer(
) : ColumnSnippetDelegate<ZVerticalListType1Data>(ZVerticalListType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZVerticalListType1Data> {
        val view = ZVerticalListViewType1(parent.context)
        // Unlike the other renderers, the holder gets the view as its only argument.
        return DataViewHolder(view)
    }
}
