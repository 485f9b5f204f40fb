/*
 * Describes a circle drawn for a marker: a radius plus fill and stroke colors, each color with its
 * own alpha and dark-mode variants.
 */
package com.elnenor.uikit.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No parameter has a default, so Kotlin callers must pass all three, though each may be null.
 */
data class MarkerCircleData(
    @Expose
    @SerializedName("radius")
    val radius: Int?,
    @Expose
    @SerializedName("fill_color")
    val fillColor: ColorWithAlphaData?,
    @Expose
    @SerializedName("stroke_color")
    val strokeColor: ColorWithAlphaData?
) : Serializable {
    override fun toString(): String {
        return "MarkerCircleData(radius=$radius, fillColor=$fillColor, strokeColor=$strokeColor)"
    }
}
