/*
 * Gson model for one booking's details, mapping each JSON key to a differently named Kotlin
 * property through @SerializedName; every field is nullable, so absent keys stay null.
 */
package com.elnenor.fitsosports.bookingDetail.data

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookingData(
    @SerializedName("sport_name")
    @Expose
    val sportsName: TextData?,
    @SerializedName("sport_image")
    @Expose
    val sportsImage: ImageData?,
    @SerializedName("booking_datetime")
    @Expose
    val bookingDatetime: Long?,
    @SerializedName("center_detail")
    @Expose
    val centerDetail: TextData? ,
    @SerializedName("booked_by")
    @Expose
    val bookingBy: TextData?,
    @SerializedName("booking_id")
    @Expose
    val bookingId: TextData?,
    @SerializedName("cta_button")
    @Expose
    val ctaButton: ButtonData?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("description")
    @Expose
    val description: String?,
    @SerializedName("slot_duration")
    @Expose
    val slotDuration: Long?,
    @SerializedName("is_upcoming")
    @Expose
    val isUpComing: Boolean?
) : Serializable
