package com.elnenor.fitsosports.assessment

import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.fitsosports.assessment.data.TrialAssesmentData
import java.util.HashMap

class TrialAssessmentRepo(val apiService: TrialAssessmentApi) {
    /**
     * Only a successful response with a body is returned directly. Any other case is parsed from
     * the error body, which may be absent.
     */
    suspend fun fetchData(params: HashMap<String, Any>): TrialAssesmentData? {
        val response = apiService.fetchAssessments(params)
        if (response.isSuccessful) {
            response.body()?.let { return it }
        }
        // On failure or an empty body, try to read the data from the error body
        return JsonHelper.fromJson(response.errorBody()?.string(), TrialAssesmentData::class.java)
    }
}
