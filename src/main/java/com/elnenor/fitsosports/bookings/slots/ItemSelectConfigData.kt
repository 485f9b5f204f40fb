/*
 * Gson model holding the item colour for the selected state and for the unselected state. Either
 * colour may be absent.
 */
package com.elnenor.fitsosports.bookings.slots

import com.elnenor.uikit.data.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemSelectConfigData(
    @SerializedName("selected_item_color")
    @Expose
    val selectedItemColor: ColorData?,
    @SerializedName("unselected_item_color")
    @Expose
    val unselectedItemColor: ColorData?
):Serializable
