/*
 * Builds a reducer that, when applied, searches around the coordinates stored under lat1 and lon1
 * and lists the hits as nearby recent items.
 */
package com.elnenor.location.search.viewModel

import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.location.fetcher.LocationFetcher
import searchstate.LocationSearchState

internal suspend fun LocationSearchViewModel.nearbyLocationsResultState(): suspend LocationSearchState.() -> LocationSearchState = {
    val locationData = fetcherRepo.searchLocation(
        "",
        latitude = PreferenceStore.getString("lat1", "0.0")!!.toDouble(),
        longitude = PreferenceStore.getString("lon1", "0.0")!!.toDouble()
    )?.data
    copy(
        showLoading = false,
        recentItems = LocationFetcher.toRecyclerItems(locationData, "Nearby locations", 1),
        isHistoryFetched = true
    )
}
