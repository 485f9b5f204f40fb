/*
 * Declares the Retrofit endpoints for reading and saving a user's medical safety data. Read calls
 * return the raw Response so callers can check the HTTP status.
 */
package com.elnenor.fitsosports.membership.safetyinfo.repository

import com.elnenor.fitsosports.membership.safetyinfo.data.SafetyInfoData
import com.elnenor.uikit.data.action.APICallMultiActionResponse
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SafetyInfoApi {

    @GET("v1/user/medical/{user_id}")
    suspend fun fetchMedical(

        @Path("user_id") userId: String?,

        ): Response<SafetyInfoData>

    /**
     * With Retrofit, a suspend call returning a plain body type throws on non-2xx status instead
     * of returning it.
     */
    @POST("v1/user/medical/save")
    suspend fun saveMedical(
        @Body params: HashMap<String, Any>
    ): APICallMultiActionResponse

}
