/*
 * Gson-mapped cancel response that wraps a single nullable cancel_data action item and stays
 * Serializable like its sibling models.
 */
package com.elnenor.fitsosports.bookings.model

import com.elnenor.uikit.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CancelBookingResponse(
    @SerializedName("cancel_data") @Expose val cancelData: ActionItemData?
) : Serializable
