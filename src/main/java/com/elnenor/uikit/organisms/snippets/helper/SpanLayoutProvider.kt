/*
 * Supplies per-position span values. By default the span is position divided by
 * layoutSectionCount, so 7 divided by 3 gives 2.
 */
package com.elnenor.uikit.organisms.snippets.helper

interface SpanLayoutProvider {
    fun getItemSpan(position: Int): Int = getSectionItemSpan(position)
    var spanLayoutConfig: SpanLayoutConfig?
}
