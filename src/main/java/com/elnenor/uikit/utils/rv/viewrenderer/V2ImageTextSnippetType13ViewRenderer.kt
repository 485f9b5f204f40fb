/*
 * Supplies a column-aware delegate for V2ImageTextSnippetDataType13 that creates one
 * ZV2ImageTextSnippetType13 per holder with the shared, possibly null, click listener. Unlike the
 * type 10 renderer, it sets no width or layout params here.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import com.elnenor.uikit.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.elnenor.uikit.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class V2ImageTextSnippetType13ViewRenderer(
    private val interaction: ZV2ImageTextSnippetType13.ItemClickListener? = null,
    columns: Int = 1
) : ColumnSnippetDelegate<V2ImageTextSnippetDataType13>(
    V2ImageTextSnippetDataType13::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType13> {
        val view = ZV2ImageTextSnippetType13(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }

}
