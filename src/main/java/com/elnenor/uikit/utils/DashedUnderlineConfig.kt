/*
 * A mutable set of dashed-underline settings; a span drawing with it overwrites dashLength.
 * toString labels offsetY as mOffsetY.
 */
package com.elnenor.uikit.utils

data class DashedUnderlineConfig(
    var color: Int,
    var dashLength: Float,
    var offsetY: Float,
    var strokeWidth: Float,
    var dashGap: Float
) {

    override fun toString(): String {
        return "DashedUnderlineConfig(color=$color, dashLength=$dashLength, mOffsetY=$offsetY, strokeWidth=$strokeWidth, dashGap=$dashGap)"
    }
}
