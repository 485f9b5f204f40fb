package com.elnenor.fitsosports.kidsSports.repo

import com.elnenor.fitsosports.kidsSports.data.KidsSportsData
import com.elnenor.fitsosports.kidsSports.data.KidsSportsDetailData
import oo.f_2
import oo.s_2
import oo.u_2
import retrofit2.Response

/**
 * Each call returns the Response wrapper, so HTTP error statuses arrive as a non-successful
 * response, not as an exception.
 */
interface KidsSportsApi {

    @f_2("v1/facility_sport/academy/tabs")
    suspend fun fetchTabs(@u_2 map: HashMap<String, Any>?): Response<KidsSportsData>

    @f_2("v1/facility_sport/academy/courses/{course_id}")
    suspend fun fetchCourseDetail(@s_2("course_id") courseId: Int): Response<KidsSportsDetailData>
}
