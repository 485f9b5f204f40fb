package com.elnenor.uikit.organisms.snippets.rescards.vtype2

import android.view.ViewGroup
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Renders V2RestaurantCardDataType2 items as ZV2RestaurantCardType2, handing card and rating taps to interaction. */
class V2RestaurantCardType2Renderer(private val interaction: ZV2RestaurantCardType2.Interaction?, columns: Int = 1) :
    ColumnSnippetDelegate<V2RestaurantCardDataType2>(V2RestaurantCardDataType2::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2RestaurantCardDataType2> {
        val view = ZV2RestaurantCardType2(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
