/*
 * Supplies per-item horizontal spacing to ConfigurableSpacingDecoration. For each position it
 * decides whether the item starts or ends its row, using GridLayoutManager span data when present
 * and the adapter position otherwise. Items picked by the shouldApplyUnevenSpacing callback get
 * spacing on their outer edges and edgeSpacing on the right of the others. Items not picked, and
 * the top and bottom of every item, get Int.MIN_VALUE.
 */
package com.elnenor.uikit.pills

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import data.ConfigurableSpacingDecoration

/**
 * The spacing parameter is the outer left and right gap in pixels, by default the
 * sushi_spacing_mini dimension. The edgeSpacing parameter is the right gap of items that do not
 * end a row.
 */
class UnevenSpacingProvider(
    private val spacing: Int = AppResources.getDimensionPixelOffset2(R.dimen.sushi_spacing_mini),
    private val edgeSpacing: Int = 0,
    private val shouldApplyUnevenSpacing: (position: Int) -> Boolean
) : ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        rv: RecyclerView
    ): SpacingConfiguration {
        val layoutManager = rv.layoutManager as? GridLayoutManager
        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams
        val spanIndex = layoutParams?.spanIndex
        val spanSize = layoutParams?.spanSize
        val spanCount = layoutManager?.spanCount
        // Without grid layout params, only adapter position 0 counts as a start, so a linear list
        // is treated as one row.
        val isStartPosition = if (spanIndex != null) spanIndex == 0 else position == 0
        // In a grid, an item ends its row when its span reaches spanCount: with 4 spans, an item
        // of size 2 at span index 2 is an end item.
        val isEndPosition = if (spanIndex != null && spanCount != null && spanSize != null) {
            spanIndex == spanCount - spanSize
        } else {
            // With no adapter, itemCount is taken as 0, so this becomes position == -1, which no
            // item matches.
            position == (rv.adapter?.itemCount ?: 0) - 1
        }
        // With edgeSpacing 0, only the start and end items among those the callback picks get
        // spacing. Middle items fall to the all-MIN_VALUE branch instead of getting 0.
        val applySpacing = shouldApplyUnevenSpacing(position) && (edgeSpacing != 0 || isStartPosition || isEndPosition)

        return if (applySpacing) {
            object : SpacingConfiguration {
                override val leftSpacing: Int = if (isStartPosition) spacing else 0
                /**
                 * An item that both starts and ends a row, such as a lone full-width item, gets
                 * spacing on both sides.
                 */
                override val rightSpacing: Int = if (isEndPosition) spacing else edgeSpacing
                override val bottomSpacing: Int = Int.MIN_VALUE
                override val topSpacing: Int = Int.MIN_VALUE
            }
        } else object : SpacingConfiguration {
            // Int.MIN_VALUE on every side: the decoration leaves the item's offsets alone.
            override val leftSpacing: Int = Int.MIN_VALUE
            override val rightSpacing: Int = Int.MIN_VALUE
            override val bottomSpacing: Int = Int.MIN_VALUE
            override val topSpacing: Int = Int.MIN_VALUE
        }
    }
}
