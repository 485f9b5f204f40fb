/*
 * Declares the Retrofit GET call for academy assessments: each map entry becomes a query
 * parameter, and the full Response is returned.
 */
package com.elnenor.fitsosports.assessment

import com.elnenor.fitsosports.assessment.data.TrialAssesmentData
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface TrialAssessmentApi {

    @GET("v1/user/academy/assessments")
    suspend fun fetchAssessments(@QueryMap params: HashMap<String, Any>): Response<TrialAssesmentData>
}
