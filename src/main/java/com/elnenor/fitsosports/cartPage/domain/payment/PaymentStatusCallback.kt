/*
 * Bridges poller callbacks into the coroutine suspended in requestPaymentStatus: each callback
 * resumes that continuation with a Resource.
 */
package com.elnenor.fitsosports.cartPage.domain.payment

import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.cartPage.polling.LifecycleAwarePoller
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PaymentStatusCallback(val continuation: CancellableContinuation<Resource<MembershipCartPaymentStatusResponse>>) :
    LifecycleAwarePoller.PollListener<MembershipCartPaymentStatusResponse> {
    override fun onSuccess(result: MembershipCartPaymentStatusResponse) {
        // Statuses "2" and "4" are final results; anything else is reported as an error
        when (result?.status) {
            "2" -> {
                continuation.resume(Resource.success(result))
            }
            "4" -> {
                continuation.resume(Resource.success(result))
            }
            else -> {
                // Any other status, including a null result or status, resumes with an error
                // Resource.
                continuation.resume(Resource.error())
            }
        }
    }

    /**
     * A polling exception is not rethrown; it becomes an error Resource, so the suspended caller
     * still resumes.
     */
    override fun onFailure(e: java.lang.Exception) {
        continuation.resume(Resource.error())
    }
}
