/*
 * Renders ZSavingSnippetDataType1 as full-width, content-high ZSavingsSnippetType1 views that
 * share the optional interaction. The view with id bottomContainerButton is exposed as the footer.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.elnenor.uikit.organisms.snippets.savings.type1.ZSavingsSnippetType1
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class SavingsSnippetType1ViewRenderer(val interaction: ZSavingsSnippetType1.Interaction? = null) : ColumnSnippetDelegate<ZSavingSnippetDataType1>(ZSavingSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZSavingSnippetDataType1> {
        // The interaction may be null and is passed as-is to every view the renderer creates.
        val view = ZSavingsSnippetType1(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return DataViewHolder(view, view)
    }

    /**
     * Searches the item view's hierarchy by id and returns null when no such view exists.
     */
    override fun getFooterView(itemView: View): View? {
        return itemView?.findViewById(R.id.bottomContainerButton)
    }
}
