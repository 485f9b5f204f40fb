/*
 * Retrofit call that POSTs the request map as the JSON body. It returns the raw Response so
 * callers can check the status and body themselves.
 */
package com.elnenor.fitsosports.purchaseHistory.repo

import com.elnenor.fitsosports.purchaseHistory.data.PurchaseHistoryData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PurchaseHistoryService {

    @POST("v1/purchase/history")
    suspend fun fetchPurchaseHistory(@Body params: HashMap<String, Any>):
        Response<PurchaseHistoryData>
}
