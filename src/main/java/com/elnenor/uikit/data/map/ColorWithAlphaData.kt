/*
 * Describes a color as a type and tint string plus an alpha value, with a separate type and tint
 * for dark mode.
 */
package com.elnenor.uikit.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kotlin callers must pass type and tint, while alpha defaults to 0.0 and the dark fields to null.
 * Every field is var, so it can change after construction.
 */
data class ColorWithAlphaData(
    @Expose
    @SerializedName("type")
    var type: String?,

    @Expose
    @SerializedName("tint")
    var tint: String?,

    @Expose
    @SerializedName("alpha")
    var alpha: Double? = 0.0,

    @Expose
    @SerializedName("dark_type")
    var darkType: String? = null,

    @Expose
    @SerializedName("dark_tint")
    var darkTint: String? = null
) : Serializable {
    override fun toString(): String {
        return "ColorWithAlphaData(type=$type, tint=$tint, alpha=$alpha, darkType=$darkType, darkTint=$darkTint)"
    }
}
