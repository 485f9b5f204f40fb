package com.elnenor.uikit.organisms.snippets.emptyStates

import android.view.ViewGroup
import app.interaction.ViewInteraction
import footer.FooterInteraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders EmptyViewDataType1 items as EmptyViewType1, handing clicks to interaction. */
class EmptyViewType1Renderer(private val interaction: ViewInteraction?, columns: Int = 1) :
    ColumnSnippetDelegate<EmptyViewDataType1>(EmptyViewDataType1::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<EmptyViewDataType1> {
        val view = EmptyViewType1(parent.context, interaction = interaction)
        // the bottom button's taps reach the view only through its footer interaction
        (interaction as? FooterInteraction)?.let { view.setFooterButtonInteraction(it) }
        return DataViewHolder(view, view)
    }
}
