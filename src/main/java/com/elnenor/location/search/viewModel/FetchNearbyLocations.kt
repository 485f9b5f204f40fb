/*
 * Loads nearby locations by applying the loading state and then the result state, and turns any
 * exception into an error state.
 */
package com.elnenor.location.search.viewModel

internal suspend fun LocationSearchViewModel.fetchNearbyLocations() {
    try {
        updateState(nearbyLocationsLoadingState())
        updateState(nearbyLocationsResultState())
    } catch (e: Exception) {
        updateState(nearbyLocationsErrorState(e))
    }
}
