/*
 * Gson model of which of three coming days already hold a booking, plus an optional action list.
 */
package com.elnenor.fitsosports.bookings.slots

import com.elnenor.uikit.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The flags default to false only when the object is built in Kotlin. Gson can leave a missing key
 * null.
 */
data class BookingStatusResponse(
    @SerializedName("is_already_booked_today")
    @Expose
    val isTodayBooked: Boolean? = false,

    @SerializedName("is_already_booked_tomorrow")
    @Expose
    val isTomorrowBooked: Boolean? = false,

    @SerializedName("is_already_booked_day_after_tomorrow")
    @Expose
    val isDayAfterTomorrowBooked: Boolean? = false,

    @SerializedName("action_list")
    @Expose
    val actionList: List<ActionItemData>?,

) : Serializable
