/*
 * Retrofit API that fetches referral data, sending each map entry as a query parameter.
 */
package referralapi

import com.elnenor.fitsosports.referral.data.ReferAndEarnData
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ReferAndEarnService {

    @GET("v1/user/referral")
    suspend fun fetchData(@QueryMap params: HashMap<String, Any?>?): ReferAndEarnData
}
