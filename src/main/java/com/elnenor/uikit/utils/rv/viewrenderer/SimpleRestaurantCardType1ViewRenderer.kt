/*
 * Renders SimpleRestaurantCardType1 as full-width ZRestaurantCardType1 cards wired to one
 * interaction. On partial rebinds it updates only the bookmark icon, from any payload that carries
 * a right toggle button.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import com.elnenor.uikit.organisms.snippets.rescards.RightToggleButtonProvider
import com.elnenor.uikit.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.elnenor.uikit.organisms.snippets.rescards.type1.ZRestaurantCardType1
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import app.snippet.action.RestaurantCardInteraction

class SimpleRestaurantCardType1ViewRenderer(val interaction: RestaurantCardInteraction) :
    ColumnSnippetDelegate<SimpleRestaurantCardType1>(
        SimpleRestaurantCardType1::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SimpleRestaurantCardType1> {
        val view = ZRestaurantCardType1(parent.context).apply{
            // The label selects the renderer's field, since inside apply an unqualified name would
            // first match a member of the card.
            setInteraction(this@SimpleRestaurantCardType1ViewRenderer.interaction)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(item: SimpleRestaurantCardType1, d: DataViewHolder<SimpleRestaurantCardType1>?, payloads: List<Any>) {
        super.bindPayloads(item, d, payloads)
        // Only RightToggleButtonProvider payloads are handled here, and each one is applied in
        // turn, so the last match decides the icon. A missing toggle button counts as unselected.
        // Nothing happens if the item view is not a ZRestaurantCardType1 or its helper is null.
        payloads.forEach {
            if (it is RightToggleButtonProvider) {
                (d?.itemView as? ZRestaurantCardType1)?.helper?.let { helper ->
                    helper.updateBookmarkIcon(it.rightToggleButton?.isSelected ?: false, it.rightToggleButton?.toggleType ?: "")
                }
            }
        }
    }
}
