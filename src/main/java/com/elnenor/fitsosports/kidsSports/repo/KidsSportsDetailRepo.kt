/*
 * Wraps KidsSportsApi so each call yields the parsed body or null, logging a Crashlytics line
 * whenever the server answers with a non-2xx status.
 */
package com.elnenor.fitsosports.kidsSports.repo

import com.elnenor.fitsosports.kidsSports.data.KidsSportsData
import com.elnenor.fitsosports.kidsSports.data.KidsSportsDetailData
import com.google.firebase.crashlytics.FirebaseCrashlytics

class KidsSportsDetailRepo(val service: KidsSportsApi) {

    suspend fun getSportsDetail(courseId: Int): KidsSportsDetailData? {
        // Network and parsing exceptions from the call are not caught here and reach the caller.
        val response = service.fetchCourseDetail(courseId)
        // A 2xx reply can still carry a null body, so null does not always mean a logged failure.
        return if (response.isSuccessful) {
            response.body()
        } else {
            FirebaseCrashlytics.getInstance().log("Exception when getting data from course_detail")
            null
        }
    }

    suspend fun getTabList(map: HashMap<String, Any>?): KidsSportsData? {
        val response = service.fetchTabs(map)
        return if (response.isSuccessful) {
            response.body()
        } else {
            // Only the endpoint is logged, not the status code or error body.
            FirebaseCrashlytics.getInstance().log("Exception when getting data from course_tab_list")
            null
        }
    }
}
