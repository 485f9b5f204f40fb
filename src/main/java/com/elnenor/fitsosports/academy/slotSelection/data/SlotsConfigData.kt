/*
 * Colour and font settings for slot items in their selected, unselected, enabled and disabled
 * states, read from the slots_config JSON object. Every field is nullable with no default, so any
 * key missing from the JSON comes through as null.
 */
package com.elnenor.fitsosports.academy.slotSelection.data

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextSizeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SlotsConfigData (
    @SerializedName("selected_item_color")
    @Expose
    val selectedItemColor: ColorData?,

    @SerializedName("unselected_item_color")
    @Expose
    val unselectedItemColor: ColorData?,

    @SerializedName("enable_item_color")
    @Expose
    val enableItemColor: ColorData?,

    @SerializedName("disabled_item_color")
    @Expose
    val disabledItemColor: ColorData?,

    @SerializedName("disabled_item_title_color")
    @Expose
    val disabledItemTitleColor: ColorData?,

    @SerializedName("disabled_item_title_font")
    @Expose
    val disabledItemTitleFont: TextSizeData?
): Serializable
