/*
 * Two small string helpers, one for list items and one for Long values.
 */
package com.elnenor.uikit.utils

/**
 * Returns null for an out-of-range index. The replace is case-sensitive.
 */
fun List<String>.replaceAtIndex(index: Int, oldValue: String, newValue: String) =
    this.takeIf { index >= 0 && it.size.minus(1) >= index }?.get(index)?.replace(oldValue, newValue, false)

/**
 * 7 becomes "07", and 10 or more prints unchanged.
 */
fun Long.padTwoDigits(): String {
    return if (this < 10) "0$this" else "$this"
}
