/*
 * Retrofit endpoints for the cart and purchase flow, each a suspending POST with a map body. Cart
 * calculation and order placement each come in a plain and an academy form. The status call takes
 * a map whose values may be null.
 */
package payment

import com.elnenor.fitsosports.cart.data.CartData
import com.elnenor.fitsosports.cartPage.domain.payment.MembershipCartPaymentStatusResponse
import com.elnenor.fitsosports.cartPage.domain.payment.MembershipCartPlaceOrderResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentApi {

    @POST("v1/product/calculateCart")
    suspend fun getCart(@Body body: HashMap<String, Any>): CartData

    @POST("v1/product/academy/calculate-cart")
    suspend fun getAcademyCart(@Body body: HashMap<String, Any>): CartData

    @POST("v1/purchase/makePurchase")
    suspend fun makeOrder(@Body body: HashMap<String, Any>): MembershipCartPlaceOrderResponse

    @POST("v1/purchase/academy/makePurchase")
    suspend fun makeAcademyOrder(@Body body: HashMap<String, Any>): MembershipCartPlaceOrderResponse

    @POST("v1/purchase/status")
    suspend fun status(@Body body: HashMap<String, Any?>): MembershipCartPaymentStatusResponse
}
