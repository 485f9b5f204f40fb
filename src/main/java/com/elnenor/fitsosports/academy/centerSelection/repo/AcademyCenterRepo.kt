/*
 * Fetches center data through the service and returns the response body. Retrofit gives a null
 * body for unsuccessful responses, so a Crashlytics breadcrumb is logged and callers receive null
 * rather than an exception.
 */
package com.elnenor.fitsosports.academy.centerSelection.repo

import com.elnenor.fitsosports.academy.centerSelection.data.AcademyCenterData
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AcademyCenterRepo(private val service: AcademyCenterService) {

    suspend fun getCenters(hashMap: HashMap<String, Any?>): AcademyCenterData? {
        val rawData = service.getCenters(hashMap)
        val data = rawData.body()
        if (data == null) {
            FirebaseCrashlytics.getInstance().log("Error while getting center selection data")
        }
        return data
    }
}
