/*
 * Retrofit API for phone login: request an OTP, verify it, create a user; each returns the raw
 * Response so callers can check the HTTP status before reading the body.
 */
package service

import com.elnenor.fitsosports.app.data.LoginResponseData
import com.elnenor.fitsosports.app.data.OTPResponseData
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {
    @POST("v1/user/generateOTP")
    suspend fun generateOTP(@Body phoneData: RequestBody): Response<OTPResponseData>

    @POST("v1/user/verifyOTP")
    suspend fun verifyOTP(@Body params: RequestBody): Response<LoginResponseData>

    @POST("v1/user/createUser")
    suspend fun createUser(@Body userData: HashMap<String, String?>): Response<LoginResponseData>
}
