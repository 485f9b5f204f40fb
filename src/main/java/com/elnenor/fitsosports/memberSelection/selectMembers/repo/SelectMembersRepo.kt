/*
 * Fetches trial member data through SelectMembersService, returning the response body on success,
 * or logging an error and returning null on any non-successful HTTP response.
 */
package com.elnenor.fitsosports.memberSelection.selectMembers.repo

import com.elnenor.fitsosports.memberSelection.selectMembers.data.SelectMembersData
import logging.CrashLogger as ErrorLogger
import retrofit2.Response

class SelectMembersRepo(val service: SelectMembersService) {
    suspend fun fetchMembersData(params: HashMap<String, Any>?): SelectMembersData? {
        val response: Response<SelectMembersData> = service.fetchTrialMembers(params)
        if (response.isSuccessful) {
            // The body can itself be null on success, so callers get null in both cases.
            return response.body()
        } else {
            ErrorLogger.getInstance().log("Exception when getting data from academy_member_list")
            return null
        }
    }
}
