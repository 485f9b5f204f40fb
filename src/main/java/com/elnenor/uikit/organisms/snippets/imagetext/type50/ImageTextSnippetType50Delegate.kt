/*
 * Supplies column-based delegates for type 50 image-text snippet data, where each created holder
 * wraps a new ZV2ImageTextSnippetType50 that shares this delegate's click handler.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type50

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.ClickActionHandler
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextSnippetType50Delegate (
    private val interaction: ClickActionHandler?,
    columnCount: Int = 2
): ColumnSnippetDelegate<ZV2ImageTextSnippetDataType50>(
    ZV2ImageTextSnippetDataType50::class.java,
    columnCount
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetDataType50> {
        val snippet = ZV2ImageTextSnippetType50(parent.context, interaction = interaction)
        // The snippet goes in both arguments, as it is the view and also the DataReceiver for this
        // data type.
        return DataViewHolder<ZV2ImageTextSnippetDataType50>(snippet, snippet)
    }
}
