/*
 * Pairs a marker's icon with its background color; both come from the JSON keys "icon" and
 * "bg_color" and either may be null.
 */
package com.elnenor.uikit.data.map

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MarkerIconData(
    @SerializedName("icon") @Expose val iconData: IconData?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData?
) : Serializable
