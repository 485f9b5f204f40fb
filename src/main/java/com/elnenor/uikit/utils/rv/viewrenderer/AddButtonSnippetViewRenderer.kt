/*
 * Supplies a column-aware list delegate for AddButtonSnippetData. Each holder wraps a newly built
 * AddButtonSnippet, and every view it creates reports clicks to the one listener given to the
 * renderer.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import com.elnenor.uikit.snippets.AddButtonSnippet
import com.elnenor.uikit.snippets.AddButtonSnippetData
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class AddButtonSnippetViewRenderer(
    val interaction: AddButtonSnippet.OnAddButtonClickListener,
    columns: Int = 1
) : ColumnSnippetDelegate<AddButtonSnippetData>(
    AddButtonSnippetData::class.java, columns
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AddButtonSnippetData> {
        val view = AddButtonSnippet(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
