/*
 * Describes a bottom sticky bar parsed from JSON. Gson maps each @SerializedName key to a nullable
 * property, so a key missing from the payload leaves that property null.
 */
package com.elnenor.uikit.torlaNia.bottomSticky

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BottomStickyData(
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("border_color") val borderColor: ColorData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("right_button") val rightButton: ButtonData?,
) : BaseTrackingData()
