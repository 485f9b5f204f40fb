/*
 * Open, Serializable Gson model that pairs a cart string with cart button data and user details.
 */
package com.elnenor.fitsosports.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class GenericPaymentSdkData(
    @SerializedName("cart") @Expose val cart: String? = null,
    @SerializedName("cart_button_data") @Expose var cartButtonsData: CartButtonNetworkData? = null,
    @SerializedName("user_details") @Expose var userDetails: GenericPaymentSdkUserModel? = null
) : Serializable
