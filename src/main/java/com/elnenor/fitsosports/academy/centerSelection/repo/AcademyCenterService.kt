/*
 * Declares the Retrofit endpoint that POSTs the caller's parameter map as the JSON body and
 * returns the raw response.
 */
package com.elnenor.fitsosports.academy.centerSelection.repo

import com.elnenor.fitsosports.academy.centerSelection.data.AcademyCenterData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AcademyCenterService {

    @POST("v1/booking/academy/product-centers")
    suspend fun getCenters(@Body hashMap: HashMap<String, Any?>): Response<AcademyCenterData>
}
