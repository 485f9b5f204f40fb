/*
 * Builds a reducer for a failed nearby search that hides loading, shows the exception message and
 * marks the location as not fetched.
 */
package com.elnenor.location.search.viewModel

import searchstate.LocationSearchState

internal fun LocationSearchViewModel.nearbyLocationsErrorState(e: Exception): suspend LocationSearchState.() -> LocationSearchState = {
    copy(showLoading = false, errorMessage = e.message, isLocationFetched = false)
}
