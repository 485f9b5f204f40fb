/*
 * Retrofit interface with one suspending GET that sends each map entry as a query parameter and
 * returns the parsed purchase page data.
 */
package com.elnenor.fitsosports.membership

import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MembershipApiService {
    @GET("v1/product/getPurchasePageDetails")
    suspend fun fetchPurchaseDetails(@QueryMap params:HashMap<String,Any>):MemberHomeData
}
