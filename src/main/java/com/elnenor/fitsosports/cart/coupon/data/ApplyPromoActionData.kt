/*
 * Carries an optional promo code, read from the "promo_code" JSON key, as serializable action
 * data.
 */
package com.elnenor.fitsosports.cart.coupon.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApplyPromoActionData(
    @SerializedName("promo_code") @Expose val promoCode: String? = null
) : Serializable
