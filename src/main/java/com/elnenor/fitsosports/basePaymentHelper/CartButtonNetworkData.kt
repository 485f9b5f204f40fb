/*
 * Gson model that nests the cart button's parts (right button, message, confirmation and payment
 * method button) under one payload. It extends BaseTrackingData instead of Serializable.
 */
package com.elnenor.fitsosports.basePaymentHelper

import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CartButtonNetworkData(
    @SerializedName("right_button") @Expose val rightButtonData: CartButtonRightButtonData? = null,
    @SerializedName("message_container") @Expose val messageContainer: CartButtonMessageContainer? = null,
    @SerializedName("confirmation_data") @Expose val confirmationData: CartButtonConfirmationData? = null,
    @SerializedName("should_hide_left_view") @Expose val shouldHideLeftView: Boolean? = null,
    @SerializedName("additional_params") @Expose val additionalParams: Map<String, String?>? = null,
    @SerializedName("payment_method_button") @Expose val paymentMethodButton: PaymentMethodButton? = null
) : BaseTrackingData()
