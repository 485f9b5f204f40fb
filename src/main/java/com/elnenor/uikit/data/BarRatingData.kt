package com.elnenor.uikit.data

import km.a_2
import km.c_2

/**
 * Adds two container colours to RatingData. Both stay null unless set.
 */
class BarRatingData : RatingData() {
    @c_2("container_bg_color")
    @a_2
    var containerBackgroundColor: ColorData? = null

    @c_2("container_border_color")
    @a_2
    var containerBorderColor: ColorData? = null
}
