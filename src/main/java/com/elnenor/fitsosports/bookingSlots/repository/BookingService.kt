/*
 * Declares the Retrofit endpoints that the booking repository calls. Each one is a suspend
 * function that returns the raw Response around SportsData, so callers check the HTTP status
 * themselves. Most paths are relative to the client's base URL, but the two full URLs bypass it.
 */
package com.elnenor.fitsosports.bookingSlots.repository

import com.elnenor.fitsosports.bookingSlots.data.SportsData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface BookingService {

    @GET("v1/booking/slots")
    suspend fun getBookingSlots(): Response<SportsData>

    @GET("v1/facility_sport/sport-select")
    suspend fun getSportSelect(
        @QueryMap params: HashMap<String, Any?>?
    ): Response<SportsData>

    /**
     * The two trial flags go out as their own query parameters, next to whatever entries the map
     * holds.
     */
    @GET("https://www.sportsbooking.example/api/v1/facility_sport/sportSelect.json")
    suspend fun getTrialSportSelect(
        @Query("is_trial_active") isTrialActive: Int,
        @Query("trial_taken_for_sport") trialTakenForSport: Int,
        @QueryMap params: HashMap<String, Any?>?
    ): Response<SportsData>

    @POST("v2/booking/getAvailableCentresForBooking")
    suspend fun getAvailableCentres(
        @Body params: HashMap<String, Any?>?
    ): Response<SportsData>

    @GET("v1/facility_sport/preferred-centers")
    suspend fun getPreferredCenters(
        @QueryMap
        params: HashMap<String, Any?>?
    ): Response<SportsData>

    /**
     * Unlike getPreferredCenters, this map is non-null, so the caller must always build one.
     */
    @GET("https://www.sportsbooking.example/api/v1/getPreferredCenters.json")
    suspend fun getPreferredCentersLegacy(
        @QueryMap
        params: HashMap<String, Any?>
    ): Response<SportsData>
}
