/*
 * Declares Retrofit suspend endpoints for membership carts: calculating a cart, placing a purchase
 * and polling payment status. Calculation and purchase also have academy versions on separate
 * paths. Every call POSTs a string-keyed map as the JSON body and parses the response into the
 * shown model.
 */
package com.elnenor.fitsosports.cartPage

import com.elnenor.fitsosports.cartPage.data.model.MembershipCartResponseData
import com.elnenor.fitsosports.cartPage.domain.payment.MembershipCartPaymentStatusResponse
import com.elnenor.fitsosports.cartPage.domain.payment.MembershipCartPlaceOrderResponse

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

interface MembershipCartApi {

    @POST("v1/product/calculateCart")
    suspend fun calculateCart(@Body body: HashMap<String, Any>): MembershipCartResponseData

    @POST("v1/product/academy/calculate-cart")
    suspend fun calculateAcademyCart(@Body body: HashMap<String, Any>): MembershipCartResponseData


    @POST("v1/purchase/status")
    suspend fun getPaymentStatus(@Body body: HashMap<String, Any?>): MembershipCartPaymentStatusResponse


    @POST("v1/purchase/makePurchase")
    suspend fun makePurchase(@Body body: HashMap<String, Any>): MembershipCartPlaceOrderResponse

    @POST("v1/purchase/academy/makePurchase")
    suspend fun makeAcademyPurchase(@Body body: HashMap<String, Any>): MembershipCartPlaceOrderResponse
}
