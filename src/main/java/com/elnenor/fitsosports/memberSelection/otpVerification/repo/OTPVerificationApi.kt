/*
 * Retrofit service with one suspend POST whose relative URL comes whole from the caller; encoded =
 * true keeps slashes in that path unescaped.
 */
package com.elnenor.fitsosports.memberSelection.otpVerification.repo

import com.elnenor.uikit.data.action.APICallMultiActionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface OTPVerificationApi {

    @POST("{path}")
    suspend fun verifyOtp(@Path("path",encoded = true)path : String, @Body map: HashMap<String?, Any?>) : Response<APICallMultiActionResponse>
}
