/*
 * Creates full-width ZTextSnippetType8 rows for TextSnippetType8Data items and hands each snippet
 * the optional ClickActionHandler. No item count per screen is passed, so the delegate's own
 * default applies.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.organisms.snippets.imagetext.type26.TextSnippetType8Data
import com.elnenor.uikit.organisms.snippets.imagetext.type26.ZTextSnippetType8
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class TextSnippetType8Renderer(
    private val interaction: ClickActionHandler? = null,
) : ColumnSnippetDelegate<TextSnippetType8Data>(TextSnippetType8Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType8Data> {
        val snippet = ZTextSnippetType8(parent.context, clickActionHandler = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Unlike the other renderers here, the holder is built from the snippet alone.
        return DataViewHolder(snippet)
    }
}
