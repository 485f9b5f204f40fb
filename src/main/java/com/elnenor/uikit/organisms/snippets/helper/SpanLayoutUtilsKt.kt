package com.elnenor.uikit.organisms.snippets.helper

/**
 * Maps a position to its section group by dividing it by the configured section count, if any.
 */
fun SpanLayoutProvider.getSectionItemSpan(position: Int): Int {
    val layoutSectionCount = spanLayoutConfig?.layoutSectionCount
    val sectionGroupPosition = if (layoutSectionCount == null) {
        position
    } else {
        // This is integer division. With 3 sections, positions 0–2 map to 0 and 3–5 map to 1. A
        // count of 0 throws.
        position / layoutSectionCount
    }
    return sectionGroupPosition
}
