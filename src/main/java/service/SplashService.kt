/*
 * Retrofit API for startup data: app config, a second config file and the user profile, each as a
 * raw Response.
 */
package service

import com.elnenor.commons.helpers.PhpConfigData
import com.elnenor.fitsosports.app.data.ConfigData
import com.elnenor.fitsosports.app.data.UserProfile
import retrofit2.Response
import retrofit2.http.GET

interface SplashService {
    @GET("v1/app/getConfig")
    suspend fun getConfig(): Response<ConfigData.Companion.Container>

    /**
     * An absolute URL, so Retrofit ignores the base URL for this call.
     */
    @GET("https://www.sportsapp.example/api/v1/home/getConfig.json")
    suspend fun getPHPConfig(): Response<PhpConfigData>

    @GET("v1/user/getUserProfile")
    suspend fun getUserProfile(): Response<UserProfile>
}
