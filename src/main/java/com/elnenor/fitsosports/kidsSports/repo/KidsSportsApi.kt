/*
 * Retrofit endpoints for the academy tabs and course detail; both suspend and return the raw
 * Response so the caller can check the HTTP status itself.
 */
package com.elnenor.fitsosports.kidsSports.repo

import com.elnenor.fitsosports.kidsSports.data.KidsSportsData
import com.elnenor.fitsosports.kidsSports.data.KidsSportsDetailData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface KidsSportsApi {

    @GET("v1/facility_sport/academy/tabs")
    suspend fun fetchTabs(@QueryMap map: HashMap<String, Any>?): Response<KidsSportsData>

    /**
     * The id is placed into the path, so courseId 42 requests
     * v1/facility_sport/academy/courses/42.
     */
    @GET("v1/facility_sport/academy/courses/{course_id}")
    suspend fun fetchCourseDetail(@Path("course_id") courseId: Int): Response<KidsSportsDetailData>
}
