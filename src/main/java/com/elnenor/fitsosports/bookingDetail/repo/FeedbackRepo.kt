/*
 * Loads and saves booking feedback through BookingService, switching to the IO dispatcher for each
 * call. Both methods share one shape. A successful response with a body becomes Resource.success.
 * A failed status or an empty body becomes Resource.error with the HTTP message. Any exception is
 * logged to Crashlytics and returned as Resource.error with its message, which may be null.
 */
package com.elnenor.fitsosports.bookingDetail.repo

import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.app.repository.ErrorMessageBuilder
import com.elnenor.fitsosports.bookingDetail.data.FeedbackData
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FeedbackRepo(private val bookingService: BookingService) {
    /**
     * Fetches the feedback options for one booking, sending the id as the booking_id query
     * parameter.
     */
    suspend fun getFeedbackData(bookingId : String)= withContext(Dispatchers.IO) {
        try {
            val response = bookingService.getFeedbackOptions(bookingId)
            if (response.isSuccessful) {
                return@withContext response.body()?.let {
                    Resource.success(it)
                } ?: Resource.error(response.message(), null)
            }
            return@withContext Resource.error(response.message(), null)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(ErrorMessageBuilder.appendMessage(e, StringBuilder("Exception when getting feedback data ")) ?: "")
            return@withContext Resource.error(e.message, null)
        }
    }

    /**
     * The map is passed unchanged to Retrofit's converter as the request body, so its keys must
     * match what the feedback endpoint expects.
     */
    suspend fun saveFeedbackData(map : HashMap<String, Any>)= withContext(Dispatchers.IO) {
        try {
            val response = bookingService.saveBookingFeedback(map)
            if (response.isSuccessful) {
                return@withContext response.body()?.let {
                    Resource.success(it)
                } ?: Resource.error(response.message(), null)
            }
            return@withContext Resource.error(response.message(), null)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(ErrorMessageBuilder.appendMessage(e, StringBuilder("Exception when saving feedback data ")) ?: "")
            return@withContext Resource.error(e.message, null)
        }
    }

}
