/*
 * View model contract for the cart that adds to the payment helper and payment LiveData contracts:
 * a refresh-cart signal, cart button data, extra place-order parameters, a tracking action type
 * and attaching a coroutine scope.
 */
package com.elnenor.fitsosports.cartPage.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elnenor.fitsosports.basePaymentHelper.PaymentHelper
import com.elnenor.fitsosports.basePaymentHelper.PaymentLiveData
import com.elnenor.uikit.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope

interface MembershipCartViewModel2: PaymentHelper, PaymentLiveData {
    fun getCartNextActionTypeForTracking(): String
    val refreshCartLD: MutableLiveData<Void>
    fun updateExtraPlaceOrderParams(hashMap: HashMap<String, Any>)
    fun attachCoroutineScope(coroutineScope: CoroutineScope)
    val cartButtonDataLD: LiveData<GenericCartButton.GenericCartButtonData>
}
