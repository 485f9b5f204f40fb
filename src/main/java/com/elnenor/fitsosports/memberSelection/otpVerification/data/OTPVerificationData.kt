/*
 * Describes the JSON payload for an OTP verification screen. Gson maps each snake_case key to a
 * nullable property, so a key absent from the JSON leaves that property null instead of failing.
 * Because every field carries @Expose, a Gson configured to require that annotation still reads
 * them all. The class also inherits BaseTrackingData.
 */
package com.elnenor.fitsosports.memberSelection.otpVerification.data

import com.elnenor.uikit.data.BottomButtonStates
import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OTPVerificationData(
        @SerializedName("header")
        @Expose
        val header: HeaderData?,
        @SerializedName("title")
        @Expose
        val title: TextData?,
        @SerializedName("info_text")
        @Expose
        val infoText: TextData?,
        @SerializedName("resend_button_states")
        @Expose
        val resendButtonStates: BottomButtonStates?,
        @SerializedName("resend_seconds")
        @Expose
        val resendSeconds: Int?,
        @SerializedName("postback_params")
        @Expose
        val postBackParams: String?,
        @SerializedName("verification_api")
        @Expose
        val verificationApi: String?
) : BaseTrackingData()
