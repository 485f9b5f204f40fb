/*
 * Loads the user's memberships through MembershipService on the IO dispatcher and wraps the
 * outcome in a Resource. A successful call yields success with the body, and an HTTP failure
 * yields an error with the response message. An exception is logged and yields an error with its
 * own message.
 */
package com.elnenor.fitsosports.userMembership.repo

import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.app.repository.ErrorMessageBuilder
import com.elnenor.fitsosports.userMembership.data.YourMembershipData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.CrashLogger

class MembershipListRepo(
    private val membershipService: MembershipService,
    private val params: HashMap<String, Any>? = null
) {
    suspend fun getMemberships(): Resource<YourMembershipData> {
        return withContext(Dispatchers.IO) {
            try {
                // A null params map is replaced by an empty one, so the request then sends no
                // query parameters.
                val response = membershipService.getUserMemberships(params ?: HashMap())
                if (response.isSuccessful) {
                    // A successful response with a null body does not return here and falls
                    // through to the error below.
                    response.body()?.let {
                        return@withContext Resource.success(it)
                    }
                }

                Resource.error(response.message(), null)
            } catch (e: Exception) {
                // The longer built message goes only to the crash log, while the caller receives
                // the raw exception message.
                val message = ErrorMessageBuilder.appendMessage(e, StringBuilder("Exception when getting data "))
                CrashLogger.getInstance().log(message ?: "")
                Resource.error(e.message, null)
            }
        }
    }
}
