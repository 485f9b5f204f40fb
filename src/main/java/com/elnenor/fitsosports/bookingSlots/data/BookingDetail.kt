/*
 * Describes one booked item with three text lines, an image and an inactive flag, read from JSON
 * keys such as subtitle1.
 */
package com.elnenor.fitsosports.bookingSlots.data

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isInactive is a nullable Boolean, so callers must handle null as well as false.
 */
data class BookingDetail(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData?,
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("is_inactive") @Expose val isInactive: Boolean?
) : Serializable
