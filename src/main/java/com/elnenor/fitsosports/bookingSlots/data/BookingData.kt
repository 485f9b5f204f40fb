/*
 * Carries one booking request: the user ids, the sport id and the centre id, plus the
 * date-and-timing slots to book, all nullable.
 */
package com.elnenor.fitsosports.bookingSlots.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookingData(
    @SerializedName("user_ids") @Expose val userIds: List<String>?,
    @SerializedName("sports_id") @Expose val sportId: String?,
    @SerializedName("center_id") @Expose val centerId: String?,
    @SerializedName("slot_data") @Expose val slotData: List<SlotData>?
) : Serializable
