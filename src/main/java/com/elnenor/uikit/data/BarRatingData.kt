/*
 * Rating data with an optional container background colour and border colour, which Gson reads
 * from the container_bg_color and container_border_color keys.
 */
package com.elnenor.uikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName


class BarRatingData : RatingData() {
    @SerializedName("container_bg_color")
    @Expose
    var containerBackgroundColor: ColorData? = null

    @SerializedName("container_border_color")
    @Expose
    var containerBorderColor: ColorData? = null
}
