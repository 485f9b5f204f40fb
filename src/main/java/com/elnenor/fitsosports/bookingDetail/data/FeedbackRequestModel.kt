/*
 * Request body for submitting booking feedback, with the selected category option ids being
 * optional.
 */
package com.elnenor.fitsosports.bookingDetail.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A plain class, so it has no equals or copy. Under Gson defaults, a null category_options is
 * omitted from the JSON.
 */
class FeedbackRequestModel(
    @SerializedName("booking_reference_number")
    @Expose
    val bookingRefNo: String,
    @SerializedName("note")
    @Expose
    val note: String,
    @SerializedName("rating_id")
    @Expose
    val rating_id: Int,
    @SerializedName("booking_id")
    @Expose
    val booking_id: Int,
    @SerializedName("category_options")
    @Expose
    val category_options: List<Int>?
) : Serializable
