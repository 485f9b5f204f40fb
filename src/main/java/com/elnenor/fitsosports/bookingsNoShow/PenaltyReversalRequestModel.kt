/*
 * Request body for a penalty reversal, serialised by Gson under the snake_case names shown. The
 * booking id and reference number are fixed, while the query type, reason id and reason text can
 * still change after construction.
 */
package com.elnenor.fitsosports.bookingsNoShow

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PenaltyReversalRequestModel(bookingId: Int, bookingRefNo: String, queryTypeId: Int, reasonId: Int, reasonText: String):
    Serializable {

    @Expose
    @SerializedName("booking_id")
    val bookingId: Int = bookingId

    @Expose
    @SerializedName("booking_reference_number")
    val bookingRefNo: String = bookingRefNo

    @Expose
    @SerializedName("query_type_id")
    var queryTypeId: Int = queryTypeId

    @Expose
    @SerializedName("reason_id")
    var reasonId: Int = reasonId

    @Expose
    @SerializedName("other_reason")
    var reasonText: String = reasonText
}
