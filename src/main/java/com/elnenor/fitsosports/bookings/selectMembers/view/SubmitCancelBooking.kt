/*
 * Sends the cancel-booking request. The selected post-back params are merged into the stored post
 * body as a comma-joined booking_ids field and posted as JSON. Then, on the main dispatcher, the
 * overlay is reset and the response's cancel action is handled.
 */
package com.elnenor.fitsosports.bookings.selectMembers.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun CancelBookingVM.submitCancelBooking() {
    val bookingIds = getSelectedPostBackParams()
    // Nothing is sent when there are no selections and no non-blank post body.
    if (bookingIds.isEmpty() && cancelUserData?.postBody.isNullOrBlank()) {
        return
    }
    nitroOverlayLd.postValue(getNitroOverlayData(2))
    val postBody = cancelUserData?.postBody ?: "{}"
    val jsonObject = JSONObject(postBody).apply {
        // putOpt replaces any booking_ids already in the post body. With no selection, the
        // existing value is kept. Selected ids 12 and 15 become "12,15".
        if (bookingIds.isNotEmpty())
            putOpt("booking_ids", bookingIds.joinToString(","))
    }
    val finalPostBody = jsonObject.toString()
    val postBodyRequestData = finalPostBody.toRequestBody(
        "application/json; charset=utf-8".toMediaTypeOrNull()
    )
    val result = apiService.cancelBooking(postBodyRequestData)
    withContext(Dispatchers.Main) {
        nitroOverlayLd.postValue(
            getNitroOverlayData(
                0
            )
        )
        handleClickActionEvent(result.cancelData, null)
    }
}
