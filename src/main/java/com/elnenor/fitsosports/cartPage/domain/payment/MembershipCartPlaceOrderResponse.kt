/*
 * Gson model of the place-order reply that satisfies MakeOrderResponse. The order id is read from
 * the JSON key purchase_id, and the provider arrives as an integer code. Every field is nullable,
 * so a missing key leaves null.
 */
package com.elnenor.fitsosports.cartPage.domain.payment

import com.elnenor.fitsosports.basePaymentHelper.MakeOrderResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MembershipCartPlaceOrderResponse(
    @Expose
    @SerializedName("message")
    override val message: String?,
    @Expose
    @SerializedName("purchase_id")
    override val orderID: String?,
    @Expose
    @SerializedName("payment_hash")
    override val paymentHash: String?,
    @Expose
    @SerializedName("payment_provider")
    override val paymentService: Int?,
    @Expose
    @SerializedName("razorpay_data")
    override val razorPayData: String?
): Serializable, MakeOrderResponse
