package com.elnenor.uikit.organisms.snippets.imagetext.v2type28

import android.view.ViewGroup
import app.ui.imagetextv2type28.V2EvleTo8ClickListener
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders V2ImageTextSnippetDataType28 items as ZV2ImageTextSnippetType28, handing clicks to interaction. */
class V2ImageTextType28Renderer(private val interaction: V2EvleTo8ClickListener?, columns: Int = 1) :
    ColumnSnippetDelegate<V2ImageTextSnippetDataType28>(V2ImageTextSnippetDataType28::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType28> {
        val view = ZV2ImageTextSnippetType28(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
