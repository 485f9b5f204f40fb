/*
 * Wraps a single nullable title text, read from the title key.
 */
package com.elnenor.fitsosports.bookingSlots.data

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookingMessage(
    @SerializedName("title") @Expose val title: TextData?
) : Serializable
