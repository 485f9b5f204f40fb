/*
 * Polls payment status through the helper's fetcher, sending the fixed request parameters plus the
 * retry count and postback parameters from the previous response. shouldContinue stores those
 * values in the shared refs, which fetchData reads on the next poll.
 */
package com.elnenor.fitsosports.cartPage.domain.payment

import com.elnenor.fitsosports.cartPage.polling.LifecycleAwarePoller
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class PaymentStatusPoller(
    private val requestParams: HashMap<String, String>,
    private val retryCount: Ref.ObjectRef<Int?>,
    private val postBackParams: Ref.ObjectRef<String?>,
    private val paymentHelper: GarraniaPaymentHelperImpl
) : LifecycleAwarePoller<MembershipCartPaymentStatusResponse>() {

    companion object {
        const val SUCCESS_VALUE = "1"
        const val RETRY_COUNT = "retry_count"
        const val POSTBACK_PARAMS = "postback_params"
    }

    override suspend fun fetchData(): MembershipCartPaymentStatusResponse? {
        return paymentHelper.fetcher.fetchPaymentStatus(HashMap<String, Any?>().apply {
            putAll(requestParams as Map<String, String>)
            retryCount.element?.let { put(RETRY_COUNT, it.toString()) }
            postBackParams.element?.let { put(POSTBACK_PARAMS, it) }
        })
    }

    override fun computeDelayMillis(value: MembershipCartPaymentStatusResponse?): Long? {
        // A missing delay defaults to 10 seconds: a delay of 3 gives 3000 ms, and no delay gives
        // 10000 ms.
        return TimeUnit.SECONDS.toMillis(value?.delay?.toLong() ?: 10)
    }

    override fun shouldContinue(value: MembershipCartPaymentStatusResponse?): Boolean {
        retryCount.element = value?.retryCount ?: 1
        postBackParams.element = value?.postBackParams
        // Polling continues only when status is "1" and the stored retry count is positive; a null
        // response stores 1 but still stops.
        return if (value?.status == SUCCESS_VALUE && (retryCount.element ?: 0) > 0) {
            true
        } else {
            false
        }
    }
}
