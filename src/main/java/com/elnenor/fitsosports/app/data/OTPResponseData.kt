package com.elnenor.fitsosports.app.data

import com.elnenor.datakit.utils.models.ResponseModel
import km.a_2
import km.c_2

/**
 * resendSeconds defaults to null, so callers must handle a missing resend delay.
 */
data class OTPResponseData(@a_2 @c_2("resend_seconds") val resendSeconds: Int? = null) : ResponseModel()
