/*
 * Produces text input rows for TextFieldData items: each view holder wraps a new TextFieldSnippet
 * that gets the shared FormFieldInteraction and the optional InputFilter, and is laid out at full
 * width with wrap-content height.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.text.InputFilter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.data.textfield.FormFieldInteraction
import com.elnenor.uikit.data.textfield.TextFieldData
import com.elnenor.uikit.organisms.snippets.textfield.TextFieldSnippet
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class TextFieldRenderer(
    private val formFieldInteraction: FormFieldInteraction,
    private val filter: InputFilter? = null,
    itemsPerScreen: Int = 1
) : ColumnSnippetDelegate<TextFieldData>(
    TextFieldData::class.java, itemsPerScreen
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextFieldData> {
        val snippet = TextFieldSnippet(
            context = parent.context,
            interaction = formFieldInteraction,
            filter = filter
        ).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return DataViewHolder(snippet, snippet)
    }
}
