/*
 * Wraps the add-members service. getPageData returns the parsed body only on a successful
 * response, and logs and returns null otherwise. addUser posts without a body and returns whatever
 * body Retrofit gives.
 */
package com.elnenor.fitsosports.memberSelection.addMembers.repo

import com.elnenor.fitsosports.memberSelection.addMembers.data.AddMemberPageActionData
import logging.CrashLogger as AppLogger

class AddMembersRepo(private val service: AddMembersService) {
    suspend fun getPageData(params: HashMap<String, Any>?, userId: String?): AddMemberPageActionData? =
        service.getEditMemberDetails(userId, params).let { response ->
            if (response.isSuccessful) {
                response.body()
            } else {
                AppLogger.getInstance().log("API exception when getting data for EditMembersPage")
                null
            }
        }

    /**
     * No success check here: for an unsuccessful response Retrofit's body() is null, so callers
     * get null rather than an error.
     */
    suspend fun addUser() = service.addMember().body()
}
