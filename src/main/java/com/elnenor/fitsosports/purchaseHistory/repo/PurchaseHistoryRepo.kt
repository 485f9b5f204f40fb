/*
 * Turns the Retrofit purchase history call into a Resource. A successful response with a body
 * becomes success. A failed or empty response becomes an error carrying the raw HTTP message.
 * Thrown exceptions are logged to Crashlytics before they become an error.
 */
package com.elnenor.fitsosports.purchaseHistory.repo

import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.app.repository.ErrorMessageBuilder
import com.elnenor.fitsosports.purchaseHistory.data.PurchaseHistoryData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PurchaseHistoryRepo(private val repo: PurchaseHistoryService) {

    /**
     * Runs on the IO dispatcher and throws only on cancellation; any other exception is turned into an error
     * Resource with null data.
     */
    suspend fun getPurchaseHistory(params: HashMap<String, Any>): Resource<PurchaseHistoryData> {
        return withContext(Dispatchers.IO) {
            try {
                val response = repo.fetchPurchaseHistory(params)
                // This stays null on every error path, so the error Resource below never carries
                // data even though this variable is passed to it.
                var purchaseHistoryResponseData: PurchaseHistoryData? = null
                if (response.isSuccessful && response.body() != null) {
                    purchaseHistoryResponseData = response.body()
                    return@withContext Resource.success(purchaseHistoryResponseData)
                }
                return@withContext Resource.error(
                    response.raw().message, purchaseHistoryResponseData
                )
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation propagates. The generic Exception catch
                // below would otherwise report it as a failed request.
                throw e
            } catch (e: Exception) {
                // If the message builder returns null, an empty line is logged instead.
                FirebaseCrashlytics.getInstance().log(ErrorMessageBuilder.appendMessage(e, StringBuilder("Exception when getting data ")) ?: "")
                return@withContext Resource.error(e.message, null)
            }
        }
    }
}
