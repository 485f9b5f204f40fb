package com.elnenor.uikit.organisms.snippets.imagetext.v2type11

import android.view.ViewGroup
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders V2ImageTextSnippetDataType11 items as ZV2ImageTextSnippetType11. */
class V2ImageTextType11Renderer(columns: Int = 1) :
    ColumnSnippetDelegate<V2ImageTextSnippetDataType11>(V2ImageTextSnippetDataType11::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType11> {
        val view = ZV2ImageTextSnippetType11(parent.context)
        return DataViewHolder(view, view)
    }
}
