/*
 * Runs the user-bookings request on the IO dispatcher and turns the outcome into a Resource. It
 * gives success with the body, or error with a message. Extra parameters given at construction are
 * merged into every request map before the call.
 */
package com.elnenor.fitsosports.bookingsList.repo

import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.app.repository.ErrorMessageBuilder
import com.elnenor.fitsosports.bookingsList.data.BookingsListData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookingsListRepo(val bookingsService: BookingsListService, val extraParams: HashMap<String, Any>? = null) {

    suspend fun getUserBookings(map: HashMap<String, Any?> ): Resource<BookingsListData?>? {
        return withContext(Dispatchers.IO) {
            try {
                // putAll changes the caller's map in place, so extraParams replace any same-named
                // keys the caller set.
                extraParams?.let { map.putAll(it) }
                val result = bookingsService.fetchUserBookings(map)
                if (result.isSuccessful) {
                    if (result.body() != null) {
                        return@withContext Resource.success(result.body())
                    }
                }
                // Reached on a non-2xx response, or on a 2xx one with a null body. Both give an
                // error carrying the raw HTTP status message.
                Resource.error(result.raw().message, null)
            } catch (e: Exception) {
                e.let {
                    FirebaseCrashlytics.getInstance()
                        .log(ErrorMessageBuilder.appendMessage(e, StringBuilder("Exception getting data ")) ?: "")
                    Resource.error(it.message, null)
                }
            }
        }
    }
}
