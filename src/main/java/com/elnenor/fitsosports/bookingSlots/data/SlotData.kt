/*
 * Holds one booking slot's date and timing as raw strings. It is a plain class, so equality is by
 * identity, not by value.
 */
package com.elnenor.fitsosports.bookingSlots.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SlotData(
    @SerializedName("slot_date") @Expose val slotDate: String?,
    @SerializedName("slot_timing") @Expose val slotTiming: String?
) : Serializable
