/*
 * Gson-mapped ribbon styling with label text, background color, corner radii and an alignment
 * string, each optional and read from the JSON keys shown, and Serializable.
 */
package com.elnenor.uikit.data

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RibbonData(
    @SerializedName("title")
    @Expose
    val ribbonText: TextData?,

    @SerializedName("bg_color")
    @Expose
    val ribbonColor: ColorData?,

    @SerializedName("corners")
    @Expose
    val cornerRadiusModel: CornerRadiusData?,

    @SerializedName("alignment")
    @Expose
    val alignment: String?
) : Serializable
