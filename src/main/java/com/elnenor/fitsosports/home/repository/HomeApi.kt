/*
 * Declares the Retrofit calls made by the home repository: a GET for the home page with an
 * optional referral query, and a POST for nearby centers.
 */
package com.elnenor.fitsosports.home.repository

import com.elnenor.fitsosports.home.data.HomeData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeApi {

    @GET("v2/home")
    suspend fun fetchHome(
        @Query("referral_invite") referralInvite: String?
    ): Response<HomeData>

    @POST("v1/home/nearbyCenters")
    suspend fun fetchNearbyCenters(@Body params: HashMap<String, Any>): Response<HomeData>
}
