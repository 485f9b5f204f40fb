/*
 * Supplies checkbox rows for CheckBoxModel items: each view holder wraps a new CheckboxSnippet
 * that is given the shared FormFieldInteraction, so every checkbox row created by this renderer
 * reports to the same handler.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.data.textfield.FormFieldInteraction
import com.elnenor.uikit.organisms.snippets.checkbox.type1.CheckBoxModel
import com.elnenor.uikit.organisms.snippets.checkbox.type1.CheckboxSnippet
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class CheckBoxRenderer(
    private val formFieldInteraction: FormFieldInteraction,
    itemsPerScreen: Int = 1
) : ColumnSnippetDelegate<CheckBoxModel>(
    CheckBoxModel::class.java, itemsPerScreen
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CheckBoxModel> {
        val snippet = CheckboxSnippet(
            context = parent.context,
            formFieldInteraction = formFieldInteraction
        ).apply {
            // Full parent width with wrap-content height, so the row stretches across the list and
            // grows to fit its content.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return DataViewHolder(snippet, snippet)
    }
}
