package com.elnenor.uikit.organisms.snippets.helper

object ItemSpanHelper {
    /** The span an item takes in a grid of [spanCount] spans: an equal share per configured section. */
    @JvmStatic
    fun getItemSpan(item: SpanLayoutProvider, spanCount: Int): Int = item.getSectionItemSpan(spanCount)
}
