/*
 * Describes a vertical list's border as read from JSON: its shape type, corner radius and color,
 * each null when its key is missing.
 */
package com.elnenor.uikit.organisms.snippets.verticallist

import com.elnenor.uikit.data.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BorderData(
    @SerializedName("type")
    @Expose
    val type: BoxType?,
    @SerializedName("radius")
    @Expose
    val radius: Int?,
    @SerializedName("color")
    @Expose
    val color: ColorData?
) : Serializable
