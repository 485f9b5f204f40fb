package com.elnenor.uikit.organisms.snippets.imagetext.v2_type36

import android.view.ViewGroup
import interaction.InteractionListener
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders V2ImageTextSnippetDataType36 items as ZV2ImageTextSnippetType36, handing clicks to interaction. */
class V2ImageTextType36Renderer(private val interaction: InteractionListener?, columns: Int = 1) :
    ColumnSnippetDelegate<V2ImageTextSnippetDataType36>(V2ImageTextSnippetDataType36::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType36> {
        val view = ZV2ImageTextSnippetType36(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
