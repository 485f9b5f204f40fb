/*
 * Retrofit interface that issues a GET for academy slots, sending each map entry as a query
 * parameter and returning the raw response so callers can check its body.
 */
package com.elnenor.fitsosports.academy.slotSelection.repo

import com.elnenor.fitsosports.academy.slotSelection.data.LanroVoData
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface LanroVoService {
    @GET("v1/product/academy/slots")
    suspend fun getSlots(
        @QueryMap request: HashMap<String, Any>
    ) : Response<LanroVoData>
}
