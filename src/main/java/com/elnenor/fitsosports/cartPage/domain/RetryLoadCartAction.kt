/*
 * Retry callback that reloads the cart through the view model.
 */
package com.elnenor.fitsosports.cartPage.domain

class RetryLoadCartAction(private val viewModel: MembershipCartViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.loadCart()
    }
}
