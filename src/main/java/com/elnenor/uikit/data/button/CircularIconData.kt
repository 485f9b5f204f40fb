package com.elnenor.uikit.data.button

import com.elnenor.uikit.data.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An icon drawn in a circle; type follows the button styles (solid fills the circle).
 */
data class CircularIconData(
    @SerializedName("code") @Expose val code: String? = null,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("color") @Expose val color: ColorData? = null,
    @SerializedName("size") @Expose val size: String? = null,
    @SerializedName("stroke_width") @Expose val explicitStrokeWidth: Int? = null
) : Serializable
