package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.snippets.ProBuddyHeaderData
import com.elnenor.uikit.snippets.ProBuddyHeaderSnippet
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ProBuddyHeaderRenderer(val interaction: ProBuddyHeaderSnippet.ProBuddyHeaderInteraction?, columns: Int = 1):
    ColumnSnippetDelegate(ProBuddyHeaderData::class.java, columns) {
    /**
     * interaction may be null and is handed to the snippet as is. No width is set here, unlike the
     * fraction-sized renderers.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val snippet = ProBuddyHeaderSnippet(parent.context, interactionListener = interaction)
        return DataViewHolder(snippet, snippet)
    }
}
