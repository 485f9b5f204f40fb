/*
 * Holds a badge's color, which Gson reads from the JSON key "color"; the class is Serializable.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type7

import com.elnenor.uikit.data.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BadgeData(
    @Expose @SerializedName("color") var badgeColor: ColorData? = null
) : Serializable
