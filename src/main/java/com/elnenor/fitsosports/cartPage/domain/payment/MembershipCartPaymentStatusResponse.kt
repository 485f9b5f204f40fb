/*
 * Gson model of one payment-status poll reply, usable wherever a PaymentResult is expected. Every
 * field carries Expose, so it also parses under Gson's expose-only setting. poll_interval lands in
 * delay and retry_count in retryCount.
 */
package com.elnenor.fitsosports.cartPage.domain.payment

import com.elnenor.fitsosports.basePaymentHelper.PaymentResult
import com.elnenor.uikit.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MembershipCartPaymentStatusResponse(
    @Expose
    @SerializedName("payment_status")
    val paymentStatus: Int?,
    @Expose
    @SerializedName("message")
    override val message: String?,
    @Expose
    @SerializedName("deeplink")
    val deeplink: String?,
    @Expose
    @SerializedName("order_id")
    val orderID: String?,
    @Expose
    @SerializedName("retry_count")
    val retryCount: Int?,
    @Expose
    @SerializedName("poll_interval")
    val delay: Int?,
    @Expose
    @SerializedName("action_list")
    override val actionList: ArrayList<ActionItemData>?,
    @Expose
    @SerializedName("postback_params")
    val postBackParams: String?
) : Serializable, PaymentResult {
    /**
     * Numeric code as text, so payment_status 2 gives "2"; null when the key is missing.
     */
    override val status: String?
        get() = paymentStatus?.toString()
}
