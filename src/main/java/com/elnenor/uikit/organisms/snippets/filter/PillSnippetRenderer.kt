/*
 * Builds view holders for ZPillSnippetData by creating a ZPillSnippetView wired to the given
 * interaction; that one view is passed as both DataViewHolder arguments.
 */
package com.elnenor.uikit.organisms.snippets.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class PillSnippetRenderer(val tabType2Interaction: PillInteraction) : ColumnSnippetDelegate<ZPillSnippetData>(ZPillSnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZPillSnippetData> {
        ZPillSnippetView(parent.context, tabType2Interaction = tabType2Interaction).let {
            return DataViewHolder<ZPillSnippetData>(it, it)
        }
    }
}
