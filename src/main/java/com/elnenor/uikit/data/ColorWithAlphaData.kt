/*
 * Like ColorData but without transparency, and alpha comes third, so positional constructor calls
 * differ between the two classes.
 */
package com.elnenor.uikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ColorWithAlphaData(
    @SerializedName("type") @Expose
    var type: String?,
    @SerializedName("tint") @Expose
    var tint: String?,
    @SerializedName("alpha") @Expose
    var alpha: Double? = 0.0,
    @SerializedName("dark_type") @Expose
    var darkType: String? = null,
    @SerializedName("dark_tint") @Expose
    var darkTint: String? = null): Serializable
