/*
 * Builds view holders for ZTabSnippetType2PillsData by creating a ZTabSnippetType2 view wired to
 * the given TabPillInteraction; that one view is passed as both DataViewHolder arguments.
 */
package com.elnenor.uikit.organisms.snippets.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class TabPillRenderer(val interaction: TabPillInteraction) : ColumnSnippetDelegate<ZTabSnippetType2PillsData>(ZTabSnippetType2PillsData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTabSnippetType2PillsData> {
        ZTabSnippetType2(parent.context, interaction = interaction).let {
            return DataViewHolder<ZTabSnippetType2PillsData>(it, it)
        }
    }
}
