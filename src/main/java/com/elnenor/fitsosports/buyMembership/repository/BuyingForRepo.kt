/*
 * Fetches buy-or-renew details from the membership API and wraps the outcome in a Resource. A
 * successful response with a body becomes success. An unsuccessful response or an empty body
 * becomes an error carrying the raw HTTP status message.
 */
package com.elnenor.fitsosports.buyMembership.repository

import app.api.membership.MembershipApi
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.app.repository.ErrorMessageBuilder
import com.elnenor.fitsosports.buyMembership.data.BuyingForData
import logging.CrashLogger as CrashReporter

class BuyingForRepo (private val service: MembershipApi) {

    suspend fun fetchData(params: HashMap<String, Any>): Resource<BuyingForData> {
        return try {
            val response = service.getBuyOrRenewDetails(params)
            if (response.isSuccessful) {
                val result = response.body()
                // A successful status can still come with an empty body, which is reported as an
                // error.
                if (result != null) {
                    Resource.success(result)
                } else {
                    Resource.error(response.raw().message, null)
                }
            } else {
                Resource.error(response.raw().message, null)
            }
        } catch (error: Exception) {
            // Any exception from the call is logged to the crash reporter and returned as a bare
            // error rather than rethrown.
            val errorMessage = ErrorMessageBuilder.appendMessage(error, StringBuilder("Exception when getting buying for data : "))
            CrashReporter.getInstance().log(errorMessage ?: "")
            Resource.error()
        }
    }
}
