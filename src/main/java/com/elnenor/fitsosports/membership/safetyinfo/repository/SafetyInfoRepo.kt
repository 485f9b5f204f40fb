/*
 * Fetches a user's medical safety data, turning any non-success HTTP status into null so callers
 * handle one nullable result.
 */
package com.elnenor.fitsosports.membership.safetyinfo.repository

import com.elnenor.fitsosports.membership.safetyinfo.data.SafetyInfoData

class SafetyInfoRepo(val service: SafetyInfoApi) {

    suspend fun fetchInitialData(userId: String?): SafetyInfoData? {
        val response = service.fetchMedical(userId)
        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }

}
