/*
 * Supplies a column-aware delegate for BuyingForHeaderImageTextData items. It builds one
 * BuyingForHeaderImageTextSnippet for each view holder and wraps it in a DataViewHolder, with the
 * snippet acting as both the item view and the receiver of bound data.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.snippets.BuyingForHeaderImageTextData
import com.elnenor.uikit.snippets.BuyingForHeaderImageTextSnippet
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import data.DataReceiver

class BuyingForHeaderImageTextRenderer(columns: Int = 1) :
    ColumnSnippetDelegate<BuyingForHeaderImageTextData>(BuyingForHeaderImageTextData::class.java, columns) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<BuyingForHeaderImageTextData> {
        return with(BuyingForHeaderImageTextSnippet(parent.context)) {
            // The cast checks only that the snippet is a DataReceiver. Its type argument is not
            // checked at runtime.
            @Suppress("UNCHECKED_CAST")
            DataViewHolder(this, this as DataReceiver<BuyingForHeaderImageTextData>)
        }
    }
}
