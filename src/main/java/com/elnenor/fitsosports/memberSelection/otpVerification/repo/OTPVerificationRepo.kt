/*
 * Wraps the API call so that a successful HTTP response yields its body, which can still be null.
 * A non-2xx response is logged and returned as null.
 */
package com.elnenor.fitsosports.memberSelection.otpVerification.repo

import com.elnenor.uikit.data.action.APICallMultiActionResponse
import logging.CrashLogger as Logger

class OTPVerificationRepo(private val service: OTPVerificationApi) {

    suspend fun verifyOtp(map: HashMap<String?, Any?>, path: String) : APICallMultiActionResponse? {
        val response = service.verifyOtp(path, map)
        return if (response.isSuccessful) {
            response.body()
        } else {
            Logger.getInstance().log("Exception when verifying OTP")
            null
        }
    }
}
