/*
 * Holds a context with a color name and shade, which are "red" and 500 unless the second
 * constructor sets them.
 */
package com.elnenor.uikit.utils

import android.content.Context

class LetterTileColorConfig(
    val context: Context
) {
    var color: String = "red"
    var shade: Int = 500

    constructor(context: Context, color: String, shade: Int) : this(context) {
        this.color = color
        this.shade = shade
    }
}
