package com.elnenor.uikit.organisms.snippets.imagetext.v2type29

import android.view.ViewGroup
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import v2imagetextclick.V2ImageTextClickListener

/** Renders V2ImageTextSnippetDataType29 items as ZV2ImageTextSnippetType29, handing clicks to interaction. */
class V2ImageTextType29Renderer(private val interaction: V2ImageTextClickListener?, columns: Int = 1) :
    ColumnSnippetDelegate<V2ImageTextSnippetDataType29>(V2ImageTextSnippetDataType29::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType29> {
        val view = ZV2ImageTextSnippetType29(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
