/*
 * Starts a current-location request: it shows loading, attaches the view model's observer to the
 * fetcher's listener, and then asks for a location.
 */
package com.elnenor.location.search.viewModel

import com.elnenor.location.fetcher.LocationFetcher

internal suspend fun LocationSearchViewModel.fetchCurrentLocationAction(
    forcedFineAccess: Boolean
) {
    try {
        updateState(currentLocationLoadingState())

        // fetching current location
        LocationFetcher.locationListener?.removeObserver(locationObserver)
        LocationFetcher.locationListener
            ?.addObserver(locationObserver)
        LocationFetcher.locationListener?.active = true
        LocationFetcher.ensureLocation(
            activity,
            canAskForFineLocation = forcedFineAccess
        )
    } catch (e: Exception) {
        // Any exception becomes an error state.
        updateState(currentLocationErrorState(e))
    }
}
