/*
 * Sends a support email request through SupportApi on the IO dispatcher and wraps the outcome in a
 * Resource. A successful response with a body becomes success. Any other response becomes error,
 * carrying the HTTP status message and the error body parsed as SupportData, so callers can still
 * read its actions. Any thrown exception is logged to Crashlytics and becomes error with null
 * data.
 */
package com.elnenor.fitsosports.support.repo

import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.app.repository.ErrorMessageBuilder
import com.elnenor.fitsosports.support.data.SupportData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.support.api.SupportApi

open class SupportRepo(val supportService: SupportApi) {
    suspend fun submitFeedback(map: HashMap<String, Any>): Resource<SupportData> =
        withContext(Dispatchers.IO) {
            try {
                val response = supportService.publishSupportEmail(map)
                // A successful response with a null body falls through to the error path below.
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        return@withContext Resource.success(body as SupportData)
                    }
                }

                val errorResponse =
                    JsonHelper
                        .fromJson(response.errorBody()?.string(), SupportData::class.java)
                return@withContext Resource.error(response.raw().message, errorResponse)
            } catch (ex: Exception) {
                val errorBuilder = StringBuilder("Exception while verifyPhone ")
                val err = ErrorMessageBuilder.appendMessage(ex, errorBuilder)
                FirebaseCrashlytics.getInstance().log(err ?: "")
                return@withContext Resource.error(ex.message, null)
            }
        }
}
