/*
 * Contract for running checkout payment from a cart: it supplies GenericCartButtonData for each
 * button state (adding or changing a method, loading, phone verification, placing the order,
 * paying), and reacts to clicks, order responses and Activity results. Setup goes through
 * setGenericPaymentSdkData or the suspending start, which returns a Boolean, as
 * getDefaultPaymentMethod does. setButtonNextAction records the button's next step as a
 * NextActionType with an optional Int value. payBill depends on the PayBillStep type nested in
 * BasePaymentHelperImpl, so this interface cannot stand apart from that class.
 */
package com.elnenor.fitsosports.basePaymentHelper

import android.content.Intent
import com.elnenor.commons.network.Resource
import com.elnenor.uikit.snippets.GenericCartButton

interface PaymentHelper {

    fun addPaymentMethodCartButtonData(): GenericCartButton.GenericCartButtonData

    fun changePaymentMethodCartButtonData(): GenericCartButton.GenericCartButtonData

    fun cancelPayment()

    fun getBothLoadersCartButtonData(): GenericCartButton.GenericCartButtonData

    fun getPhoneVerificationCartButtonData(): GenericCartButton.GenericCartButtonData

    fun getOrderId(): String?

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun handleMakeOrderFailure(
        response: MakeOrderResponse,
        tryAgainText: String?
    )

    fun handleMakeOrderSuccess(response: MakeOrderResponse)

    fun isNextActionPlaceOrder(): Boolean

    fun isNextActionShowCancelAndPlaceOrder(): Boolean

    fun getFetchingDefaultPaymentCartButtonData(): GenericCartButton.GenericCartButtonData

    fun getPlaceOrderCartButtonData(): GenericCartButton.GenericCartButtonData

    fun getPayBillInProgressCartButtonData(): GenericCartButton.GenericCartButtonData

    fun payBill(step: BasePaymentHelperImpl.PayBillStep)

    fun onChangePaymentClicked()

    fun handleCartRefreshingState()

    fun onCheckoutClicked()

    fun retryPayment()

    /**
     * Accepts a nullable Resource whose payload is a nullable PaymentResult or subtype, and
     * returns a nullable String.
     */
    fun isPaymentStatusResponseInvalid(result: Resource<out PaymentResult?>?): String?

    fun showPaymentFailure(message: String?)

    fun isMakeOrderResponseInvalid(response: MakeOrderResponse?): String?

    suspend fun getDefaultPaymentMethod(): Boolean

    suspend fun start(data: GenericPaymentSdkData?): Boolean

    fun setButtonNextAction(nextAction: NextActionType?, nextActionValue: Int?)

    fun updateCartButtonData()

    fun setGenericPaymentSdkData(data: GenericPaymentSdkData?)

}
