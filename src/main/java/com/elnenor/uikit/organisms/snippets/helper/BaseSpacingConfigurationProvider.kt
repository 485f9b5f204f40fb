/*
 * Computes per-item spacing for a RecyclerView grid or staggered grid from position lambdas passed
 * in by the caller, and serves as a SpacingProvider for ConfigurableSpacingDecoration.
 * getSpacingConfiguration decides whether side offsets apply and reads the item's span index. It
 * then passes four mutable int holders to fillSpacingValues, which writes the left, right, top and
 * bottom values into them. Sides that are not written keep Int.MIN_VALUE, and with any other
 * layout manager all four sides keep it. The result is stored on SpacingConfigurable view holders.
 */
package com.elnenor.uikit.organisms.snippets.helper

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import data.ConfigurableSpacingDecoration
import tellatec.SpacingConfigurable
import kotlin.jvm.internal.Ref
import shared.SharedResources

/**
 * Each lambda takes the adapter position, and only betweenSpacing is required. betweenSpacing
 * stands in for top and bottom spacing when their own lambdas are null. The staggered span size
 * lambda supplies a span size and defaults to 1.
 */
open class BaseSpacingConfigurationProvider(
    val betweenSpacing: (position: Int) -> Int,
    val shouldApplyOffset: (position: Int) -> Boolean = ALL,
    val topSpacingCondition: ((position: Int) -> Boolean)? = null,
    val shouldApplyBottomSpacing: ((position: Int) -> Boolean)? = null,
    val bottomSpacing: ((position: Int) -> Int)? = null,
    val topSpacing: ((position: Int) -> Int)? = null,
    private val staggeredGridViewSpanSizeProvider: (position: Int) -> Int = { 1 },
    val shouldApplyForViewHolder: ((viewHolder: RecyclerView.ViewHolder) -> Boolean)? = null,
    val spacingOverride: ((spanPosition: Int, totalCount: Int, rowsCount: Int, bottomSpacing: (position: Int) -> Int) -> Int?)? = null
) : ConfigurableSpacingDecoration.SpacingProvider {

    companion object {
        @JvmField
        val ALL: (position: Int) -> Boolean = { true }

        /**
         * Writes into the holders, so one call sets all four sides; a side whose condition fails
         * is left untouched.
         */
        private fun fillSpacingValues(
            shouldApplyOffset: Boolean,
            leftSpacing: Ref.IntRef,
            provider: BaseSpacingConfigurationProvider,
            position: Int,
            rightSpacing: Ref.IntRef,
            topSpacing: Ref.IntRef,
            bottomSpacing: Ref.IntRef,
            spanIndex: Int,
            spanSize: Int,
            totalSpanCount: Int,
            isVertical: Boolean,
        ) {
            if (shouldApplyOffset) {
                // In vertical lists betweenSpacing is split across columns, with fractions
                // truncated: with 16px and 3 spans, span 0 gets left 16 and right 5, span 1 gets
                // 10 and 10, and span 2 gets 5 and 16. Horizontal lists put the full value on the
                // left and 0 on the right.
                leftSpacing.element =
                    if (isVertical) {
                        (provider.betweenSpacing(position) * (1 - spanIndex.toDouble() / totalSpanCount)).toInt()
                    } else {
                        provider.betweenSpacing(position)
                    }
                rightSpacing.element = if (isVertical) (provider.betweenSpacing(position) * ((spanIndex + spanSize).toDouble() / totalSpanCount)).toInt() else 0
            }
            if (isVertical) {
                // Top spacing is opt-in and vertical only: a null topSpacingCondition leaves top
                // untouched.
                provider.topSpacingCondition?.invoke(position)?.let {
                    if (it) {
                        topSpacing.element = (provider.topSpacing ?: provider.betweenSpacing).invoke(position)
                    }
                }
            }
            // Bottom spacing is opt-out: a null predicate or one returning true applies it.
            if (provider.shouldApplyBottomSpacing?.invoke(position) != false) {
                val bottomSpacingLambda = { position: Int ->
                    (provider.bottomSpacing ?: provider.betweenSpacing).invoke(position)
                }
                // The override receives the position, the span index, the last position in the row
                // and the default bottom lambda; a null result falls back to the default.
                val spacing = provider.spacingOverride?.invoke(
                    position, spanIndex,
                    spanIndex.let { i ->
                        // position of the last item in this row, assuming equal span sizes
                        val remainingRows = (totalSpanCount - i) / spanSize

                        // With 3 spans, span size 1 and span index 1 at position 7, remainingRows
                        // is 2 and this yields 8.
                        position + remainingRows - 1
                    },
                    bottomSpacingLambda
                )
                bottomSpacing.element = spacing ?: bottomSpacingLambda(position)
            }
        }
    }

    override fun getSpacingConfiguration(position: Int, view: View, recyclerView: RecyclerView): SpacingConfiguration {
        val leftSpacing = Ref.IntRef().apply {
            element = Int.MIN_VALUE
        }
        val rightSpacing = Ref.IntRef().apply {
            element = Int.MIN_VALUE
        }
        val topSpacing = Ref.IntRef().apply {
            element = Int.MIN_VALUE
        }
        val bottomSpacing = Ref.IntRef().apply {
            element = Int.MIN_VALUE
        }
        val viewHolder = recyclerView.getChildViewHolder(view)
        val layoutManager = recyclerView.layoutManager
        // A real adapter position always goes to the position predicate. Without one, the view
        // holder predicate is tried first, and the position predicate is called with NO_POSITION
        // when that predicate is null or throws IllegalArgumentException, which is logged.
        val shouldApplyOffset =
            if (position != RecyclerView.NO_POSITION) {
                shouldApplyOffset(position)
            } else {
                try {
                    shouldApplyForViewHolder?.let { it(viewHolder) } ?: shouldApplyOffset(position)
                } catch (e: IllegalArgumentException) {
                    SharedResources.cachedModel?.logError(e)
                    shouldApplyOffset(position)
                }
            }

        if (layoutManager is GridLayoutManager) {
            val gridLayoutManagerLP = view.layoutParams as GridLayoutManager.LayoutParams
            val spanIndex = gridLayoutManagerLP.spanIndex
            val spanSize = gridLayoutManagerLP.spanSize
            fillSpacingValues(
                shouldApplyOffset,
                leftSpacing,
                this,
                position,
                rightSpacing,
                topSpacing,
                bottomSpacing,
                spanIndex,
                spanSize,
                layoutManager.spanCount,
                layoutManager.orientation == RecyclerView.VERTICAL,
            )
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            val staggeredGridLayoutManagerSpanIndex = layoutParams.spanIndex
            fillSpacingValues(
                shouldApplyOffset,
                leftSpacing,
                this,
                position,
                rightSpacing,
                topSpacing,
                bottomSpacing,
                staggeredGridLayoutManagerSpanIndex,
                staggeredGridViewSpanSizeProvider(position),
                layoutManager.spanCount,
                layoutManager.orientation == RecyclerView.VERTICAL,
            )
        }

        val spacingConfiguration =
            (viewHolder as? SpacingConfigurable)?.spacingConfiguration.takeIf {
                position == RecyclerView.NO_POSITION // hack if view holder supports providing its own configuration
            } ?: object : SpacingConfiguration {
                override val leftSpacing: Int
                    get() = leftSpacing.element
                override val rightSpacing: Int
                    get() = rightSpacing.element
                override val topSpacing: Int
                    get() = topSpacing.element
                override val bottomSpacing: Int
                    get() = bottomSpacing.element
            }
        (viewHolder as? SpacingConfigurable)?.spacingConfiguration = spacingConfiguration

        return spacingConfiguration
    }
}
