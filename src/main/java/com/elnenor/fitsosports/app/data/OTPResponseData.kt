/*
 * Gson model of an OTP response; resendSeconds is null when resend_seconds is absent.
 */
package com.elnenor.fitsosports.app.data

import com.elnenor.datakit.utils.models.ResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OTPResponseData(@Expose @SerializedName("resend_seconds") val resendSeconds: Int? = null) : ResponseModel()
