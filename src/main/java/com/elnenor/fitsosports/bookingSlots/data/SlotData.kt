package com.elnenor.fitsosports.bookingSlots.data

import km.Expose
import km.SerializedName
import java.io.Serializable

/**
 * Not a data class, so equals compares identity rather than date and timing.
 */
class SlotData(
    @SerializedName("slot_date") @Expose val slotDate: String?,
    @SerializedName("slot_timing") @Expose val slotTiming: String?
) : Serializable
