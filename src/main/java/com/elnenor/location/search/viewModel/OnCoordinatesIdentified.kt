/*
 * Stores a newly fixed Android location, converted by LocationFetcher.toStoredLocation, as the
 * current location and clears fetching, failure and error fields in one update.
 */
package com.elnenor.location.search.viewModel

import android.location.Location
import com.elnenor.location.fetcher.LocationFetcher

internal suspend fun onCoordinatesIdentified(locationSearchViewModel: LocationSearchViewModel, location: Location) {
    locationSearchViewModel.updateState { state ->
        state.copy(
            errorMessage = null,
            locationError = null,
            isFetchingLocation = false,
            locationFailed = false,
            currentLocation = LocationFetcher.toStoredLocation(location)
        )
    }
}
