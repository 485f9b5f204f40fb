/*
 * Registers buddy item snippets for BuddyItemSnippetData rows with a column count that defaults to
 * one, and gives each created view the optional listener.
 */
package com.elnenor.uikit.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class BuddyItemSnippetAdapter(
    private val snippetListener: BuddyItemSnippet.Listener?,
    columns: Int = 1
) : ColumnSnippetDelegate<BuddyItemSnippetData>(
    BuddyItemSnippetData::class.java,
    columns
) {
    /**
     * The same BuddyItemSnippet instance is passed as both constructor arguments of
     * DataViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<BuddyItemSnippetData> {
        val view = BuddyItemSnippet(parent.context, listener = snippetListener)
        return DataViewHolder<BuddyItemSnippetData>(view, view)
    }
}
