/*
 * Creates ZV2ImageTextSnippetType49 items with an optional bottom button listener, registered for
 * the given column count, and uses the view as both the holder's item view and its data receiver.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type49.ZV2ImageTextSnippetDataType49
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type49.ZV2ImageTextSnippetType49
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class V2ImageTextType49ViewRenderer(
    private val interaction:ZV2ImageTextSnippetType49.BottomButtonListener?,
    columns: Int = 1
) : ColumnSnippetDelegate<ZV2ImageTextSnippetDataType49>(ZV2ImageTextSnippetDataType49::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetDataType49> {
        val snippetView =
            ZV2ImageTextSnippetType49(parent.context, interaction = interaction)
        return DataViewHolder(snippetView, snippetView)
    }
}
