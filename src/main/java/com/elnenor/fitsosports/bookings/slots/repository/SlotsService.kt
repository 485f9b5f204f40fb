/*
 * Retrofit endpoints that post query maps for booking slots and booking status; both results may
 * be null, and the map values may be null.
 */
package com.elnenor.fitsosports.bookings.slots.repository

import com.elnenor.fitsosports.bookings.slots.BookingStatusResponse
import com.elnenor.fitsosports.bookings.slots.SlotsResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SlotsService {
    @POST("v1/booking/slots")
    suspend fun fetchSlots(@Body queries: HashMap<String, Any?>): SlotsResponse?

    @POST("v1/booking/status")
    suspend fun fetchBookingStatus(@Body queries: HashMap<String, Any?>): BookingStatusResponse?
}
