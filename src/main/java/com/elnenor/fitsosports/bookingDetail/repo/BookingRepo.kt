/*
 * Fetches a booking's details on the IO dispatcher and turns every outcome into a Resource rather
 * than letting errors escape. The saved calendar-sync preference, with false as its fallback, is
 * read on each call and passed as a query flag.
 */
package com.elnenor.fitsosports.bookingDetail.repo

import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.app.repository.ErrorMessageBuilder
import com.elnenor.fitsosports.bookingDetail.data.BookingDetailData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.FirebaseCrashlytics

class BookingRepo(private val bookingService: BookingService) {

    suspend fun getBookingData(refNo : String) = withContext(Dispatchers.IO) {
        try {
            val isCalendarSync = PreferenceStore.getBoolean("is_calendar_sync_on", false)
            val response = bookingService.getBookingDetails(refNo, isCalendarSync)
            if (response.isSuccessful) {
                // A 2xx reply whose body is null is still reported as an error, carrying the HTTP
                // status message.
                return@withContext response.body()?.let {
                    Resource.success(it)
                } ?: Resource.error(response.message(), null)
            }
            return@withContext Resource.error(response.message(), null)
        } catch (e: Exception) {
            // Thrown exceptions are logged to Crashlytics with a context prefix before being
            // returned as errors.
            FirebaseCrashlytics.getInstance().log(ErrorMessageBuilder.appendMessage(e, StringBuilder("Exception when getting data ")) ?: "")
            return@withContext Resource.error(e.message, null)
        }
    }
}
