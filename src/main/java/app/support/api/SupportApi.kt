/*
 * Declares a suspending Retrofit call that posts a support email as a map body and returns the
 * whole Response.
 */
package app.support.api

import com.elnenor.fitsosports.support.data.SupportData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SupportApi{

    @POST("v1/user/publishSupportEmail")
    suspend fun publishSupportEmail(@Body params: HashMap<String, Any>): Response<SupportData>

}
