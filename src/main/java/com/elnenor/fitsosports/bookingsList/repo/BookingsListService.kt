/*
 * Declares the Retrofit POST call that sends the parameter map as the request body and returns the
 * bookings data.
 */
package com.elnenor.fitsosports.bookingsList.repo

import com.elnenor.fitsosports.bookingsList.data.BookingsListData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BookingsListService {
    @POST("v1/booking/userBookings")
    suspend fun fetchUserBookings(@Body params: HashMap<String, Any?>): Response<BookingsListData?>
}
