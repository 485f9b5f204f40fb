/*
 * Wraps the LoginService calls for generating an OTP, verifying an OTP and creating a user,
 * running each on Dispatchers.IO and mapping the reply to a Resource. A call succeeds only when
 * the HTTP response is successful, has a body, and its statusObj.status equals the localized
 * R.string.success, ignoring case. Otherwise a Resource.error carries the server status message or
 * the raw HTTP message. Any exception is logged remotely and the method returns null, so callers
 * must handle success, error and null.
 */
package com.elnenor.fitsosports.app.repository

import com.elnenor.commons.network.Resource
import com.elnenor.datakit.utils.models.ResponseModel
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.app.data.OTPResponseData
import com.elnenor.uikit.utils.AppResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.CrashLogger as RemoteLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import service.LoginService

open class LoginRepo(val loginService: LoginService) {
    /**
     * A caller-supplied parms object is changed in place, and its existing phone or otp keys are
     * overwritten.
     */
    suspend fun verifyOTP(phone: String, otp: String, parms: JSONObject?): Resource<out ResponseModel>? {
        return withContext(Dispatchers.IO) {
            run {
                try {
                    val params = parms ?: JSONObject()
                    params.put("phone", phone)
                    params.put("otp", otp)
                    val body = params.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                    val response = loginService.verifyOTP(body)
                    if (response.isSuccessful && response.body() != null) {
                        val responseData = response.body()
                        // For example, status "SUCCESS" matches "success". A null status compares
                        // false, so it yields an error.
                        return@withContext if (responseData?.statusObj?.status.equals(
                                AppResources.getString(R.string.success), true)
                        ) {
                            Resource.success(responseData)
                        } else {
                            // The error still carries the body so callers can read the server's
                            // fields.
                            Resource.error(responseData?.statusObj?.message, responseData)
                        }
                    } else
                        return@withContext Resource.error(response.raw().message, null)
                } catch (e: Exception) {
                    val errorMessage = "Exception while verifyPhone ${e.message}"
                    // The exception is swallowed here and control falls through to the null
                    // result.
                    RemoteLogger.getInstance().log(errorMessage)
                }
            }
            // Reached only after a caught exception, because every branch of the try returns.
            null
        }
    }


    suspend fun generateOTP(phoneData: String): Resource<OTPResponseData>? {
        return withContext(Dispatchers.IO) {
            run {
                try {
                    // A null media type sends the string with no Content-Type, so phoneData must
                    // already be the complete payload.
                    val requestBody = phoneData.toRequestBody(null)
                    val response = loginService.generateOTP(requestBody)
                    if (response.isSuccessful && response.body() != null) {
                        val responseData = response.body()
                        return@withContext if (responseData?.statusObj?.status.equals(
                                AppResources.getString(R.string.success),
                                true
                            )
                        ) {
                            Resource.success(responseData)
                        } else {
                            // Unlike verifyOTP and createUser, this error drops the response body.
                            Resource.error(responseData?.statusObj?.message, null)
                        }
                    } else
                        return@withContext Resource.error(response.raw().message, null)
                } catch (e: Exception) {
                    val errorMessage = "Exception while verifyPhone ${e.message}"
                    RemoteLogger.getInstance().log(errorMessage)
                }
            }
            null
        }
    }

    suspend fun createUser(
        phone: String,
        loginToken: String,
        name: String,
        email: String?,
        age: String?
    ): Resource<out ResponseModel>? {
        return withContext(Dispatchers.IO) {
            run {
                try {
                    // Null email or age values are kept as map entries rather than omitted.
                    val userData = hashMapOf(
                        "phone" to phone,
                        "token" to loginToken,
                        "name" to name,
                        "email" to email,
                        "age" to age
                    )
                    val response = loginService.createUser(userData)
                    if (response.isSuccessful && response.body() != null) {
                        val responseData = response.body()
                        return@withContext if (responseData?.statusObj?.status.equals(
                                AppResources.getString(R.string.success),
                                true
                            )
                        ) {
                            Resource.success(responseData)
                        } else {
                            Resource.error(responseData?.statusObj?.message, responseData)
                        }
                    } else
                        return@withContext Resource.error(response.raw().message, response.body())
                } catch (e: Exception) {
                    val errorMessage = "Exception while verifyPhone ${e.message}"
                    RemoteLogger.getInstance().log(errorMessage)
                }
            }
            null
        }
    }

    companion object
}
