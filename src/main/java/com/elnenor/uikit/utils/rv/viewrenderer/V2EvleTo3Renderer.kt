/*
 * Creates ZV2ImageTextSnippetType23 rows for V2ImageTextSnippetDataType23 items, each wired to the
 * shared V2EvleTo3Interaction. It reports the row's dish_stepper child as the footer view. Unlike
 * the full-width renderers, no layout params are set here.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.elnenor.uikit.organisms.snippets.imagetext.v2type23.ZV2ImageTextSnippetType23
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import snippetinteraction.V2EvleTo3Interaction

class V2EvleTo3Renderer(
    private val interaction: V2EvleTo3Interaction,
    itemsPerScreen: Int = 1
) : ColumnSnippetDelegate<V2ImageTextSnippetDataType23>(
    V2ImageTextSnippetDataType23::class.java, itemsPerScreen
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType23> {
        val snippet = ZV2ImageTextSnippetType23(parent.context, interaction = interaction)
        return DataViewHolder(snippet, snippet)
    }

    override fun getFooterView(view: View): View? {
        // Null when the row has no view with that id.
        return view?.findViewById(R.id.dish_stepper)
    }
}
