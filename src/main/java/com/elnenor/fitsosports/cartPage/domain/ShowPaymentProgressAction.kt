/*
 * Callback that shows payment progress first, then starts checkout through the payment helper.
 */
package com.elnenor.fitsosports.cartPage.domain

class ShowPaymentProgressAction(private val viewModel: MembershipCartViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.showPaymentInProgress()
        viewModel.paymentHelper.onCheckoutClicked()
    }
}
