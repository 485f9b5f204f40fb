/*
 * Holds one bookable slot as Gson reads it from JSON: texts, id, images, a click action, flags and
 * a bottom container.
 */
package com.elnenor.fitsosports.bookings.slots

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key gives null. For the two Booleans, a missing key
 * means null, not false. The JSON key "is_select" fills isSelected.
 */
data class SlotData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,
    @SerializedName("slot_id")
    @Expose
    val slotId: String?,
    @SerializedName("images")
    @Expose
    val images: List<ImageData>?,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,
    @SerializedName("is_disabled")
    @Expose
    val isDisabled: Boolean?,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer?,
    @SerializedName("is_select")
    @Expose
    val isSelected: Boolean?,
) : BaseTrackingData()
