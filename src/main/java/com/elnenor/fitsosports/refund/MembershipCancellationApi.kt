/*
 * Declares a Retrofit GET call that sends the given query map as URL parameters and decodes the
 * body into a RefundResponse.
 */
package com.elnenor.fitsosports.refund

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MembershipCancellationApi {
    @GET("v1/product/membership/cancellation/details")
    suspend fun getCancellationDetails(@QueryMap params: HashMap<String, Any>): RefundResponse
}
