/*
 * Retrofit interface that posts the parameter map as the request body and returns the raw
 * Response.
 */
package com.elnenor.fitsosports.academy.planSelection.repo

import com.elnenor.fitsosports.academy.planSelection.data.PlanSelectionData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PlanSelectionService {
    @POST("v2/product/academy/preferredPlans")
    suspend fun getPlans(@Body param: HashMap<String, Any?>) : Response<PlanSelectionData>
}
