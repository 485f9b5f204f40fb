/*
 * A no-argument function object that calls getPreferredCenters on its view model.
 */
package com.elnenor.fitsosports.bookingSlots.viewModel

internal class RetryGetPreferredCentersAction(private val viewModel: BookingsGenericViewModel) : () -> kotlin.Unit {
    override fun invoke() {
        viewModel.getPreferredCenters()
    }
}
