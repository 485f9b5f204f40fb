/*
 * Gson envelope whose "response" key holds the payment status body, which is null when absent.
 */
package com.elnenor.fitsosports.cartPage.domain.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MembershipCartPaymentStatusResponseWrapper(
    @Expose
    @SerializedName("response")
    val response: MembershipCartPaymentStatusResponse?
) : Serializable
