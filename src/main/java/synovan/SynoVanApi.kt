/*
 * Retrofit interface: a suspending POST to v1/user/guest/bring with the map as request body,
 * returning SynoVanData.
 */
package synovan

import com.elnenor.fitsosports.synoVan.data.SynoVanData
import retrofit2.http.Body
import retrofit2.http.POST

interface SynoVanApi {
    @POST("v1/user/guest/bring")
    suspend fun fetchSynoVan(@Body parameters: HashMap<String, Any>): SynoVanData
}
