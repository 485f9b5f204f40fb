/*
 * Gson-mapped item styling: colours for the selected and unselected states plus the selected-state
 * icon, read by SelectUserData from item_config.
 */
package com.elnenor.fitsosports.bookings.model

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConfigData(
    @SerializedName("selected_item_color") @Expose val selectedItemColor: ColorData?,
    @SerializedName("unselected_item_color") @Expose val unselectedItemColor: ColorData?,
    @SerializedName("selected_icon") @Expose val selectedIcon: IconData?
) : Serializable
