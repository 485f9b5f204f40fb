package com.elnenor.uikit.organisms.snippets.imagetext.v2_type35

import android.view.ViewGroup
import interactions.InteractionListener
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders V2ImageTextSnippetDataType35 items as ZV2ImageTextSnippetType35, handing clicks to interaction. */
class V2ImageTextType35Renderer(private val interaction: InteractionListener?, columns: Int = 1) :
    ColumnSnippetDelegate<V2ImageTextSnippetDataType35>(V2ImageTextSnippetDataType35::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType35> {
        val view = ZV2ImageTextSnippetType35(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
