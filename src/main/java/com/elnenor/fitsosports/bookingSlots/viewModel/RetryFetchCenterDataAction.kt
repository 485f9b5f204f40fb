/*
 * A no-argument function object that calls fetchCenterData on its view model.
 */
package com.elnenor.fitsosports.bookingSlots.viewModel

internal class RetryFetchCenterDataAction(private val viewModel: BookingsGenericViewModel) : () -> kotlin.Unit {
    override fun invoke() {
        viewModel.fetchCenterData()
    }
}
