/*
 * Carries optional default tab and item positions plus selected and unselected title colors.
 */
package com.elnenor.fitsosports.newbooking.booking.slot.data

import com.elnenor.uikit.data.ColorData
import java.io.Serializable

data class SchedulingItemConfig(
    val defaultTabPosition: Int?,
    val defaultItemPosition: Int?,
    val selectedTitleColor: ColorData?,
    val unselectedTitleColor: ColorData?
) : Serializable
