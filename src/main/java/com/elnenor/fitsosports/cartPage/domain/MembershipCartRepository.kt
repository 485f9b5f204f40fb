/*
 * Cart data source: it computes the cart from request parameters, places orders and checks payment
 * status. Each call suspends and may return null; only the payment-status body allows null values.
 */
package com.elnenor.fitsosports.cartPage.domain

import com.elnenor.fitsosports.cartPage.data.model.MembershipCartResponseData
import com.elnenor.fitsosports.cartPage.domain.payment.MembershipCartPaymentStatusResponse
import com.elnenor.fitsosports.cartPage.domain.payment.MembershipCartPlaceOrderResponse

interface MembershipCartRepository {
    suspend fun fetchCart(requestData: HashMap<String, Any>): MembershipCartResponseData?
    suspend fun placeOrder(
        postBody: HashMap<String, Any>
    ): MembershipCartPlaceOrderResponse?
    suspend fun fetchPaymentStatus(
        postBody: HashMap<String, Any?>
    ): MembershipCartPaymentStatusResponse?
}
