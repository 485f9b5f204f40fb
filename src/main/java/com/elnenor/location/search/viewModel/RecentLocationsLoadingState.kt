/*
 * Builds a reducer that clears the search-result and history fetched flags while recent locations
 * load.
 */
package com.elnenor.location.search.viewModel

import searchstate.LocationSearchState

internal fun LocationSearchViewModel.recentLocationsLoadingState(): suspend LocationSearchState.() -> LocationSearchState = {
    copy(isSearchResultFetched = false, isHistoryFetched = false)
}
