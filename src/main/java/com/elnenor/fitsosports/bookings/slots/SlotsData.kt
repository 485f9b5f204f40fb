/*
 * Gson envelope for a slots reply: message, status and the response body.
 */
package com.elnenor.fitsosports.bookings.slots

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills fields by reflection, so a reply without "response" still leaves it null.
 */
data class SlotsData(
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("response")
    @Expose
    val response: SlotsResponse,
) : Serializable
