/*
 * Callback that receives a promo code string to apply.
 */
package com.elnenor.uikit

interface PromoCodeListener {
    fun onApplyPromoCodeEvent(promoCode: String)
}
