package com.elnenor.uikit.organisms.snippets.helper

/** Gives the span config of the item at a position; null lets the item fill the row. */
fun interface SpanLayoutConfigProvider {
    fun getSpanLayoutConfig(position: Int): SpanLayoutConfig?
}
