/*
 * Renders InformationForSnippetData in a horizontal list. A nested holder builds a full-width,
 * content-high InformationForSnippet wired to the optional interaction. Each bind runs the base
 * binding, pushes the data into the snippet, then shows or hides its right_button radio button
 * according to the item's isSelectable flag.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRadioButton
import com.elnenor.uikit.snippets.InformationForSnippet
import com.elnenor.uikit.snippets.InformationForSnippetData
import tellatec.BaseHorizontalRenderer

class InformationForSnippetRenderer(
        val interaction: InformationForSnippet.InformationForSnippetInteraction?
) : BaseHorizontalRenderer<InformationForSnippetData, InformationForSnippetRenderer.InformationForSnippetViewHolder>(InformationForSnippetData::class.java) {

    class InformationForSnippetViewHolder(val snippet: InformationForSnippet) :
            RecyclerView.ViewHolder(snippet) {
        /**
         * Lets createViewHolder pass just the parent and the listener; the parent supplies only
         * the context, and the view is not attached here.
         */
        constructor(parent: ViewGroup, interaction: InformationForSnippet.InformationForSnippetInteraction?) : this(
                InformationForSnippet(parent.context, interaction = interaction).apply {
                    layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
        )
    }

    override fun createViewHolder(parent: ViewGroup): InformationForSnippetRenderer.InformationForSnippetViewHolder {
        return InformationForSnippetViewHolder(parent, interaction)
    }

    override fun bindItem(item: InformationForSnippetData, vh: InformationForSnippetRenderer.InformationForSnippetViewHolder?) {
        super.bindItem(item, vh)
        vh?.snippet?.let {
            it.setData(item)

            // Only an explicit true shows the button, while false and null both hide it. Both
            // branches are needed because a recycled view keeps the visibility from its previous
            // item.
            if (item.isSelectable == true) {
                it.findViewById<ZRadioButton>(R.id.right_button).visibility = View.VISIBLE
            } else {
                it.findViewById<ZRadioButton>(R.id.right_button).visibility = View.GONE
            }
        }
    }
}
