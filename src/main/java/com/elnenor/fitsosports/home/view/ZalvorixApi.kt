/*
 * Declares the Retrofit call that fetches zalvorix data, with an optional referral_invite query
 * parameter.
 */
package com.elnenor.fitsosports.home.view

import com.elnenor.uikit.zalvorix.ZalvorixApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ZalvorixApi {
    @GET("/v1/home/getAerobar")
    suspend fun fetchZalvorix(@Query("referral_invite") referralInvite: String?): ZalvorixApiResponse
}
