package com.elnenor.uikit.organisms.snippets.snackbar.type1

import android.view.ViewGroup
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders SnackbarSnippetDataType1 items as SnackbarSnippetType1, handing clicks to interaction. */
class SnackbarType1Renderer(private val interaction: SnackbarSnippetType1.Interaction?, columns: Int = 1) :
    ColumnSnippetDelegate<SnackbarSnippetDataType1>(SnackbarSnippetDataType1::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SnackbarSnippetDataType1> {
        val view = SnackbarSnippetType1(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
