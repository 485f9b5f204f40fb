/*
 * Creates ZV2ImageTextSnippetType6 items with an optional interaction, which defaults to null, and
 * uses ColumnSnippetDelegate's default column setting.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetType6
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import snippetinteraction.V2ImageTextType6Interaction

class V2ImageTextType6ViewRenderer(
    private val interaction: V2ImageTextType6Interaction? = null
) : ColumnSnippetDelegate<ZV2ImageTextSnippetDataType6>(ZV2ImageTextSnippetDataType6::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetDataType6> {
        val snippetView = ZV2ImageTextSnippetType6(parent.context, interaction = interaction)
        // MATCH_PARENT width and WRAP_CONTENT height make each item fill the list width and size
        // its height to its content, since no width fraction is applied for this type.
        snippetView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(snippetView, snippetView)
    }
}
