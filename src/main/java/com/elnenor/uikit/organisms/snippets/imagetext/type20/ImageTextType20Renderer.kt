package com.elnenor.uikit.organisms.snippets.imagetext.type20

import android.view.ViewGroup
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders ImageTextSnippetDataType20 items as ZImageTextSnippetType20, handing clicks to interaction. */
class ImageTextType20Renderer(private val interaction: ZImageTextSnippetType20.Interaction?, columns: Int = 1) :
    ColumnSnippetDelegate<ImageTextSnippetDataType20>(ImageTextSnippetDataType20::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType20> {
        val view = ZImageTextSnippetType20(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
