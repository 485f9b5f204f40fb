/*
 * Supplies a column-aware delegate for V2ImageTextSnippetDataType10 that builds one
 * ZV2ImageTextSnippetType10 per holder and sizes its width from a dimen resource and the column
 * count. The listener is optional and shared by all views.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import app.snippet.click.V2ImageTextActionListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class V2ImageTextSnippetType10ViewRenderer(
    private val interaction: V2ImageTextActionListener? = null,
    columns: Int = 1
) : ColumnSnippetDelegate<V2ImageTextSnippetDataType10>(
         V2ImageTextSnippetDataType10::class.java, columns) {

    override fun createViewHolder(
        parent: ViewGroup
    ): DataViewHolder<V2ImageTextSnippetDataType10> {
        // A null interaction is passed through unchanged to the view.
        val holder = ZV2ImageTextSnippetType10(parent.context, interaction = interaction)
        holder.setWidthFromFraction(R.dimen.items_per_screen_image_text_v2_type_10, columns)
        return DataViewHolder(holder, holder)
    }

}
