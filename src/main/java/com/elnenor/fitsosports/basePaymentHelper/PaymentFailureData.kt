/*
 * Failure message text plus mutable retry and change-method callbacks, each a no-op by default.
 */
package com.elnenor.fitsosports.basePaymentHelper

data class PaymentFailureData(
    val title: String? = null,
    val message: String? = null,
    val buttonText: String? = null,
    val tryAgainText: String? = null,
    var retryPaymentLambda: () -> Unit = {},
    var changePaymentMethodLambda: () -> Unit = {}
)
