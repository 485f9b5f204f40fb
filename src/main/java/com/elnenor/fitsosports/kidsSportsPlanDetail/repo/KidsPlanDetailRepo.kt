/*
 * Wraps the API call and reduces the HTTP response to plain data or null.
 */
package com.elnenor.fitsosports.kidsSportsPlanDetail.repo

import com.elnenor.fitsosports.kidsSportsPlanDetail.data.KidsPlanDetailData

class KidsPlanDetailRepo(val repo: KidsPlanDetailApi) {
    suspend fun getPlanDetail(
        courseId: Int,
        params: HashMap<String, Any>?
    ): KidsPlanDetailData? {
        val response = repo.fetchCourseCategory(courseId, params)
        // Network exceptions are not caught here and reach the caller, while any unsuccessful
        // status becomes null.
        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }
}
