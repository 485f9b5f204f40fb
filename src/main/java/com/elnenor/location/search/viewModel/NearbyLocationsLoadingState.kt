/*
 * Builds a reducer that shows loading and resets the history and location fetched flags before a
 * nearby search.
 */
package com.elnenor.location.search.viewModel

import searchstate.LocationSearchState

internal fun LocationSearchViewModel.nearbyLocationsLoadingState(): suspend LocationSearchState.() -> LocationSearchState = {
    copy(showLoading = true, isHistoryFetched = false, isLocationFetched = false)
}
