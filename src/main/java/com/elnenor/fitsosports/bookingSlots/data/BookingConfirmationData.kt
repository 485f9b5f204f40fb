/*
 * Holds the JSON reply shown after a booking: header and message text, the booked item's details
 * and a footer snippet. Every field is nullable, so an absent key stays null.
 */
package com.elnenor.fitsosports.bookingSlots.data

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookingConfirmationData(
    @Expose @SerializedName("footer") val footer: SnippetResponseData?,
    @Expose @SerializedName("header") val header: TextData?,
    @Expose @SerializedName("booking_message") val bookingMessage: TextData?,
    @Expose @SerializedName("booking_details") val bookingDetails: BookingDetail?
) : Serializable
