/*
 * Retrofit endpoints for the signed-in user's profile and logout.
 */
package api

import com.elnenor.fitsosports.profile.data.ProfileResponseData
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ProfileApi {
    @GET("v1/user/profile")
    suspend fun fetchProfile(): ProfileResponseData

    /**
     * Logout returns the raw response, so callers check its status themselves.
     */
    @POST("v1/user/logout")
    suspend fun logOut(@Body tokens: HashMap<String, String>): Response<ResponseBody>
}
