/*
 * A no-argument function object that calls getSportsData on its view model.
 */
package com.elnenor.fitsosports.bookingSlots.viewModel

internal class RetryGetSportsDataAction(private val viewModel: BookingsGenericViewModel) : () -> kotlin.Unit {
    override fun invoke() {
        viewModel.getSportsData()
    }
}
