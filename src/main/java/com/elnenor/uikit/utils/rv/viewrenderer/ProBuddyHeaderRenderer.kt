/*
 * Creates view holders for ProBuddyHeaderData items around a ProBuddyHeaderSnippet with a possibly
 * null interaction. The column count reaches only the base class, and no layout params or width
 * are set here.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.snippets.ProBuddyHeaderData
import com.elnenor.uikit.snippets.ProBuddyHeaderSnippet
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ProBuddyHeaderRenderer(val interaction: ProBuddyHeaderSnippet.Interaction?, columns: Int = 1):
    ColumnSnippetDelegate<ProBuddyHeaderData>(ProBuddyHeaderData::class.java, columns) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ProBuddyHeaderData> {
        val snippet = ProBuddyHeaderSnippet(parent.context, interaction = interaction)
        return DataViewHolder(snippet, snippet)
    }
}
