/*
 * Read-only LiveData streams a payment helper exposes to its observers: results, SDK launch
 * intents, cancellation, method changes, polling end, failures and errors. Void-typed streams
 * carry no payload, only the event itself.
 */
package com.elnenor.fitsosports.basePaymentHelper

import android.content.Intent
import androidx.lifecycle.LiveData

interface PaymentLiveData {

    /** Events for order payment */
    val paymentSuccessfulLD: LiveData<PaymentResult>

    /** Payment SDK intent paired with its request code */
    val paymentSdkIntentLD: LiveData<Pair<Intent, Int>>

    val payWithRazorPay: LiveData<String>

    val paymentCancelledLD: LiveData<Void>

    val paymentMethodChangeLD: LiveData<Void>

    val pollingFinishedLD: LiveData<String>

    val paymentFailureLD: LiveData<PaymentFailureData>

    val paymentSdkErrorLD: LiveData<String>

    val paymentStateLd: LiveData<PaymentResult>
}
