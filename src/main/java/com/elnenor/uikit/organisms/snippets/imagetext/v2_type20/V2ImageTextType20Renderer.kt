package com.elnenor.uikit.organisms.snippets.imagetext.v2_type20

import android.view.ViewGroup
import app.ui.snippets.V2EvleTo0Listener
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders V2ImageTextSnippetDataType20 items as ZV2ImageTextSnippetType20, handing clicks to interaction. */
class V2ImageTextType20Renderer(private val interaction: V2EvleTo0Listener?, columns: Int = 1) :
    ColumnSnippetDelegate<V2ImageTextSnippetDataType20>(V2ImageTextSnippetDataType20::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType20> {
        val view = ZV2ImageTextSnippetType20(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
