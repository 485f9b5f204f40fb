/*
 * Supplies the list adapter with form rows: it builds one ZFormSnippetType1 per view holder, wired
 * to the listener given at construction, and leaves binding of ZFormSnippetDataType1 items to
 * ColumnSnippetDelegate.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.elnenor.uikit.organisms.snippets.form.type1.ZFormSnippetType1
import app.form.listeners.ZFormSnippetListener
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class FormType1ViewRenderer(
    val interaction: ZFormSnippetListener
) : ColumnSnippetDelegate<ZFormSnippetDataType1>(ZFormSnippetDataType1::class.java){
    /**
     * The same view is passed as both holder arguments, and no column count is passed to the
     * superclass here, unlike the renderers that take columns.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZFormSnippetDataType1> {
        val view = ZFormSnippetType1(parent.context, interaction = interaction)
        // The form fills
        // the row width and is as tall as its content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(view,view)
    }
}
