/*
 * Fetches membership details off the main thread and turns the outcome into a Resource holding
 * either the body or an error message.
 */
package com.elnenor.fitsosports.membershipDetail.repo

import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.app.repository.ErrorMessageBuilder
import com.elnenor.fitsosports.membershipDetail.data.MembershipDetailData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.FirebaseCrashlytics

class MembershipDetailRepo(val membershipService: MembershipService) {

    suspend fun getMembershipDetail(userID: String?, productID : String?): Resource<MembershipDetailData> = withContext(
        Dispatchers.IO) {
            try {
                val response = membershipService.getMembershipDetail(userID, productID)
                // A successful status with a null body falls through to the error result below, as
                // does any failed status.
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                            return@withContext Resource.success(body)
                    }
                }
                // The error text is the HTTP status message from the raw response, and no data is
                // returned.
                return@withContext Resource.error(response.raw().message, null)
            }catch (e:Exception){
                // Logs the exception to Crashlytics first; if appendMessage yields null, an empty
                // string is logged.
                FirebaseCrashlytics.getInstance().log(ErrorMessageBuilder.appendMessage(e,
                    StringBuilder("Exception when getting data ")) ?: "")
                return@withContext Resource.error(e.message, null)
            }
    }

}
