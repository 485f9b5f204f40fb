/*
 * Callback that clears the view model's ongoing place-order flag when invoked.
 */
package com.elnenor.fitsosports.cartPage.domain

class ClearPlaceOrderFlagAction(private val viewModel: MembershipCartViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.isPlaceOrderActionRequestOngoing = false
    }
}
