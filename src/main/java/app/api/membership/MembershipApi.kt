/*
 * Declares a Retrofit GET endpoint that sends the request map as query parameters and returns
 * BuyingForData for buying or renewing.
 */
package app.api.membership

import com.elnenor.fitsosports.buyMembership.data.BuyingForData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MembershipApi {

    @GET("/v1/product/getBuyOrRenewDetails")
    suspend fun getBuyOrRenewDetails(@QueryMap request: HashMap<String, Any>): Response<BuyingForData>


}
