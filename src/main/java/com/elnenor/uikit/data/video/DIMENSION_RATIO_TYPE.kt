/*
 * Names the two axes, width and height, in lower case, so name() returns "width" or "height".
 */
package com.elnenor.uikit.data.video

enum class DIMENSION_RATIO_TYPE {
    width,
    height
}
