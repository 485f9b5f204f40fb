/*
 * Sets up a RecyclerView to show pills in one horizontal row, with spacing added by a decoration.
 */
package com.elnenor.uikit.pills

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.AppResources
import data.ConfigurableSpacingDecoration

object FilterPillRecyclerManager {
    /**
     * Every call adds another decoration, so calling this twice on the same view doubles the
     * spacing.
     */
    fun setupRecyclerView(toSetup: RecyclerView) {
        toSetup.apply {
            addItemDecoration(
                ConfigurableSpacingDecoration(
                    UnevenSpacingProvider(
                        AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        { true })
                )
            )
            // reverseLayout is false, so the first pill sits at the start edge.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }
}
