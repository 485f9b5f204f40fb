/*
 * Loads startup data (app config, PHP config and the user profile) through the splash service and
 * wraps each response as a success or error Resource. Both config calls run on the IO dispatcher,
 * and on an exception they log it and return null. getUserProfile runs on the caller's dispatcher
 * and lets exceptions propagate.
 */
package com.elnenor.fitsosports.app.repository

import service.SplashService
import com.elnenor.commons.helpers.PhpConfigData
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.app.data.ConfigData
import com.elnenor.fitsosports.app.data.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.CrashLogger

class SplashRepo(private val splashService: SplashService) {

    suspend fun getConfig(
    ): Resource<ConfigData.Companion.Container>? = withContext(Dispatchers.IO) {
        try {
            splashService.getConfig().run {
                if (isSuccessful) {
                    // A successful response with a null body falls through to the error below.
                    body()?.let { return@withContext Resource.success(it) }
                }
                return@withContext Resource.error(raw().message, null)
            }
        } catch (e: Exception) {
            val err: String? = "Exception while verifyPhone ${e.message}"
            CrashLogger.getInstance().log(err ?: "")
        }

        // Reached only after a caught exception, so callers must treat null apart from an error
        // Resource.
        return@withContext null
    }

    suspend fun getPHPConfig(
    ): Resource<PhpConfigData>? = withContext(Dispatchers.IO) {
        try {
            splashService.getPHPConfig().run {
                if (isSuccessful) {
                    body()?.let { return@withContext Resource.success(it) }
                }
                return@withContext Resource.error(raw().message, null)
            }
        } catch (e: Exception) {
            val err: String? = "Exception while verifyPhone ${e.message}"
            CrashLogger.getInstance().log(err ?: "")
        }

        return@withContext null
    }

    suspend fun getUserProfile(): Resource<User> {
        splashService.getUserProfile().run {
            if (isSuccessful) {
                // The status check ignores case, and a null status fails it, giving an error whose
                // message may be null.
                body()?.let { if (it.status?.status.equals(SUCCESS, true)) return Resource.success(it.user)
                    else return Resource.error(it.status?.message, null)
                }
            }
            return Resource.error(raw().message, null)
        }
    }

    companion object {
        private const val SUCCESS = "success"
    }
}
