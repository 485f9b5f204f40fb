/*
 * Declares the Retrofit endpoints for booking details, feedback options, feedback saving and
 * cancellation, which the repositories call from coroutines. Paths are relative to the Retrofit
 * base URL, and the methods that return Response leave status checking to the caller.
 */
package com.elnenor.fitsosports.bookingDetail.repo

import com.elnenor.fitsosports.bookingDetail.data.BookingDetailData
import com.elnenor.fitsosports.bookingDetail.data.FeedbackData
import com.elnenor.fitsosports.bookings.model.CancelBookingResponse
import okhttp3.RequestBody
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingService {
    @GET("v2/booking/booking_details/{id}")
    suspend fun  getBookingDetails(@Path("id") id : String, @Query("is_calendar_sync") isCalendarSync : Boolean): Response<BookingDetailData>

    @POST("v2/booking/saveBookingFeedbackV2")
    suspend fun saveBookingFeedback(@Body map : HashMap<String,Any>?): Response<FeedbackData>

    @GET("v2/booking/getFeedbackOptions")
    suspend fun getFeedbackOptions(@Query("booking_id") id : String): Response<FeedbackData>

    /**
     * This returns the body type directly rather than a Response, so under Retrofit's suspend
     * support a non-2xx reply surfaces as a thrown HttpException.
     */
    @POST("v1/booking/cancel")
    suspend fun cancelBooking(@Body body: RequestBody): CancelBookingResponse

}
