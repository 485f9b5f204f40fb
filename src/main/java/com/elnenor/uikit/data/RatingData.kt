/*
 * Extends TagData with rating fields that Gson fills from JSON: a numeric value, plus default,
 * star and unfilled-star colors.
 */
package com.elnenor.uikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class RatingData : TagData() {

    @SerializedName("default_color")
    @Expose
    var defaultColor: ColorData? = null

    /**
     * Gson reads either starColor or star_color, and writes starColor.
     */
    @SerializedName(value = "starColor", alternate = ["star_color"])
    @Expose
    var starColor: ColorData? = null

    @SerializedName("value")
    @Expose
    var value: Double? = null

    var shouldShowRatingText: Boolean = false

    @SerializedName("star_unfilled_color")
    @Expose
    var starUnfilledColor: ColorData? = null

}
