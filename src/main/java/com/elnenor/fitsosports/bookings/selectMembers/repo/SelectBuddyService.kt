/*
 * Retrofit endpoints for booking buddies: one posts parameters and parses a buddy list, and the
 * other posts an add request and returns the raw body.
 */
package com.elnenor.fitsosports.bookings.selectMembers.repo

import com.elnenor.fitsosports.bookings.model.SelectUserData
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface SelectBuddyService {
    @POST("v1/booking/buddies")
    suspend fun fetchBuddiesList(@Body params: HashMap<String, Any>): SelectUserData

    @POST("v1/booking/buddies/add")
    suspend fun addProBuddy(@Body params: HashMap<String, Any>): ResponseBody
}
