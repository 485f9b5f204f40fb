/*
 * Creates ZFooterSnippetType2 views for FooterSnippetType2Data items and passes the optional
 * footer interaction on to each one.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import footer.FooterInteraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/**
 * Only the data class is given to ColumnSnippetDelegate, with no spacing argument, unlike the
 * renderers that take one.
 */
class FooterType2ViewRenderer(
    private val interaction: FooterInteraction? = null,
) : ColumnSnippetDelegate<FooterSnippetType2Data>(FooterSnippetType2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FooterSnippetType2Data> {
        val context = parent.context
        // Both dimensions wrap content, so the footer sizes itself rather than filling a column,
        // and no width fraction is applied.
        val footer = ZFooterSnippetType2(context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return DataViewHolder<FooterSnippetType2Data>(footer)
    }
}
