package com.elnenor.uikit.organisms.snippets.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid whose items take the span their data asks for: an item that is a [SpanLayoutProvider]
 * gets getItemSpan(spanCount), any other item the whole row. The items come from
 * [spanItemProvider]; without one every item fills a row.
 *
 * @param spanCount the spans of a row; 0 or less uses [DEFAULT_SPAN_COUNT]
 * @param reverse non-zero lays the items out from the end
 */
open class SpanLayoutConfigGridLayoutManager @JvmOverloads constructor(
    context: Context?,
    spanCount: Int = 0,
    reverse: Int = 0,
    val spanItemProvider: SpanItemProvider? = null,
    orientation: Int = RecyclerView.VERTICAL
) : GridLayoutManager(
    context,
    if (spanCount > 0) spanCount else DEFAULT_SPAN_COUNT,
    orientation,
    reverse != 0
) {

    fun interface SpanItemProvider {
        fun getItemAt(position: Int): Any?
    }

    /** For subclasses that name the item source `interaction`. */
    constructor(context: Context?, interaction: SpanItemProvider?) : this(context, 0, 0, interaction)

    /** When set, an item's span is the row divided by the section count of its config. */
    var spanLayoutConfigProvider: SpanLayoutConfigProvider? = null

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = spanSizeOf(position)
        }
    }

    /** The span of the item at [position], kept between 1 and the row's span count. */
    fun spanSizeOf(position: Int): Int {
        val total = spanCount
        spanLayoutConfigProvider?.let { provider ->
            val sections = provider.getSpanLayoutConfig(position)?.layoutSectionCount ?: return total
            return if (sections > 0) (total / sections).coerceIn(1, total) else total
        }
        val item = spanItemProvider?.getItemAt(position) as? SpanLayoutProvider ?: return total
        return item.getItemSpan(total).coerceIn(1, total)
    }

    companion object {
        /** Divisible by 1, 2, 3, 4 and 6, so rows of that many equal items fit exactly. */
        const val DEFAULT_SPAN_COUNT = 12

        /**
         * The names screens pass their span source under. The source may be a [SpanItemProvider],
         * a [SpanLayoutConfigProvider] or a ready GridLayoutManager.SpanSizeLookup; anything else
         * leaves every item on a full row.
         */
        operator fun invoke(
            context: Context?,
            spanLayoutConfigProvider: Any? = null,
            spanSizeLookup: Any? = null,
            spanSizeLookUp: Any? = null,
            spanLayoutConfigGetter: Any? = null,
            gridRecyclerViewLayoutSpanLookupProvider: Any? = null,
            layoutConfigProvider: Any? = null,
            viewItemProvider: Any? = null,
            itemSnippetSpanLookUp: Any? = null,
            spanLayoutSpanSizeProvider: Any? = null,
            interaction: Any? = null,
            spanCount: Int = 0,
            orientation: Int = RecyclerView.VERTICAL,
        ): SpanLayoutConfigGridLayoutManager {
            val source = listOf(
                spanLayoutConfigProvider, spanSizeLookup, spanSizeLookUp, spanLayoutConfigGetter,
                gridRecyclerViewLayoutSpanLookupProvider, layoutConfigProvider, viewItemProvider,
                itemSnippetSpanLookUp, spanLayoutSpanSizeProvider, interaction
            ).firstOrNull { it != null }
            return SpanLayoutConfigGridLayoutManager(
                context = context,
                spanCount = spanCount,
                spanItemProvider = source as? SpanItemProvider,
                orientation = orientation
            ).also { manager ->
                when (source) {
                    is SpanLayoutConfigProvider -> manager.spanLayoutConfigProvider = source
                    is GridLayoutManager.SpanSizeLookup -> manager.spanSizeLookup = source
                }
            }
        }
    }
}
