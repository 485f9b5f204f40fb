/*
 * Sends cart requests to MembershipCartApi, choosing the academy or the regular endpoint by the
 * flow_type entry of the request map. Payment status always uses one endpoint.
 */
package com.elnenor.fitsosports.cartPage.domain

import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.cartPage.MembershipCartApi
import com.elnenor.fitsosports.cartPage.data.model.MembershipCartResponseData
import com.elnenor.fitsosports.cartPage.domain.payment.MembershipCartPaymentStatusResponse
import com.elnenor.fitsosports.cartPage.domain.payment.MembershipCartPlaceOrderResponse

class MembershipCartRepositoryImpl(private val service: MembershipCartApi) : MembershipCartRepository {
    override suspend fun fetchCart(requestData: HashMap<String, Any>): MembershipCartResponseData? {
        return if(requestData["flow_type"] == "academy") {
            val productCatId = PreferenceStore.getString("product_type", "")
            // When the stored product_type preference is summer_camp, product_category_id is
            // written into the caller's map before the academy call, so the caller can still see
            // the change afterwards.
            if (productCatId == "summer_camp") {
                requestData["product_category_id"] = "13"
            }
            service.calculateAcademyCart(requestData)
        } else {
            service.calculateCart(requestData)
        }
    }

    override suspend fun placeOrder(postBody: HashMap<String, Any>): MembershipCartPlaceOrderResponse? {
        // Uses the same flow_type test as fetchCart; any other or missing value selects the
        // regular purchase.
        return if (postBody["flow_type"] == "academy") {
             service.makeAcademyPurchase(postBody)
        } else {
            service.makePurchase(postBody)
        }
    }

    override suspend fun fetchPaymentStatus(postBody: HashMap<String, Any?>): MembershipCartPaymentStatusResponse? {
        return service.getPaymentStatus(postBody)
    }
}
