/*
 * Creates one ZShareSnippetType1 per holder for ZShareSnippetDataType1, passing each the same
 * interaction, which may be null. It passes no column count and sets no layout params of its own.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import com.elnenor.uikit.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.elnenor.uikit.organisms.snippets.share.type1.ZShareSnippetType1
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ShareSnippetType1ViewRenderer(val interaction: ZShareSnippetType1.Interaction? = null) : ColumnSnippetDelegate<ZShareSnippetDataType1>(ZShareSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZShareSnippetDataType1> {
        val view = ZShareSnippetType1(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
