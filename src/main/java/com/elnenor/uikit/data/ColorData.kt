/*
 * Gson-mapped color with light and dark type/tint pairs; transparency and alpha default to 0.0 and
 * the dark fields to null when built in Kotlin without them.
 */
package com.elnenor.uikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ColorData(
        @SerializedName("type") @Expose
        var type: String?,
        @SerializedName("tint") @Expose
        var tint: String?,
        @SerializedName("dark_type") @Expose
        var darkType: String? = null,
        @SerializedName("dark_tint") @Expose
        var darkTint: String? = null,
        @SerializedName("transparency") @Expose
        var transparency: Double? = 0.0,
        @SerializedName("alpha") @Expose
        var alpha: Double? = 0.0): Serializable
