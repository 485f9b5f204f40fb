/*
 * Retrofit interface that POSTs the prepared age body and returns the follow-up actions from the
 * server.
 */
package com.elnenor.fitsosports.bookings.age

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface SaveAgeApiService {

    @POST("v1/user/age/update")
    suspend fun saveAge(@Body requestBody: RequestBody): SaveAgeResponseData
}
