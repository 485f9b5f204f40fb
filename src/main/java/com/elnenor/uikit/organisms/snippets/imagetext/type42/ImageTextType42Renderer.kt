package com.elnenor.uikit.organisms.snippets.imagetext.type42

import android.view.ViewGroup
import app.ui.imagetext42.ImageTextType42ClickListener
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders ImageTextSnippetDataType42 items as ZImageTextSnippetType42, handing clicks to interaction. */
class ImageTextType42Renderer(private val interaction: ImageTextType42ClickListener?, columns: Int = 1) :
    ColumnSnippetDelegate<ImageTextSnippetDataType42>(ImageTextSnippetDataType42::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType42> {
        val view = ZImageTextSnippetType42(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
