/*
 * Retrofit contract that fetches the plan detail for one course category as KidsPlanDetailData.
 */
package com.elnenor.fitsosports.kidsSportsPlanDetail.repo

import com.elnenor.fitsosports.kidsSportsPlanDetail.data.KidsPlanDetailData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface KidsPlanDetailApi {
    /**
     * course_id fills the path segment, and each params entry becomes a query parameter.
     */
    @GET("v1/facility_sport/academy/course-category/{course_id}")
    suspend fun fetchCourseCategory(
        @Path("course_id") courseId: Int,
        @QueryMap params: HashMap<String, Any>?,
    ): Response<KidsPlanDetailData>
}
