/*
 * Gson model of the title and subtitle colours for selected and unselected states. Each colour may
 * be null.
 */
package com.elnenor.fitsosports.bookings.slots

import com.elnenor.uikit.data.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HeaderSelectConfigData (

    @SerializedName("selected_title_color")
    @Expose
    val selectedTitleColor: ColorData?,

    @SerializedName("selected_subtitle_color")
    @Expose
    val selectedSubtitleColor : ColorData?,

    @SerializedName("unselected_title_color")
    @Expose
    val unselectedTitleColor: ColorData?,

    @SerializedName("unselected_subtitle_color")
    @Expose
    val unselectedSubtitleColor: ColorData?

):Serializable
