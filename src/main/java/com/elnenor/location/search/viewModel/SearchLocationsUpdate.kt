/*
 * Runs a location search and writes the outcome into the view model's state in two updates: one
 * marks loading before the fetch, and one writes results, error and overlay after it returns. A
 * failure builds an overlay whose shape and click listener depend on connectivity.
 */
package com.elnenor.location.search.viewModel

import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.network.Resource
import com.elnenor.location.fetcher.LocationFetcher
import com.elnenor.location.fetcher.data.LocationResponseData
import com.elnenor.location.search.LocationRecyclerVM
import com.elnenor.uikit.overlay.NitroOverlayData

internal suspend fun LocationSearchViewModel.searchLocationsAndUpdate(query: String) {
    updateState {
        it.copy(isLoading = true, showSavedLocations = false, isDetectingLocation = false)
    }

    var errorMessage: String? = null
    var overlayData: NitroOverlayData? = null
    var itemList: List<LocationRecyclerVM>? = emptyList()

    val res = fetcherRepo.searchLocation(query, null, null)

    // A null response leaves an empty list and no overlay or error, so the final state reports an
    // empty state.
    if (res != null) {
        if (res.status == Resource.Status.SUCCESS) {
            itemList = LocationFetcher.toRecyclerItems(
                res.data as LocationResponseData.Companion.LocationSuggestionsContainer?,
                "",
                1
            )
        } else {
            errorMessage = res.message

            overlayData = NitroOverlayData()

            // Overlay shape and listener depend on network connectivity
            val onClickListener = if (NetworkUtils.isConnected()) {
                overlayData.shape.type = 1
                NitroRetryClickListener { searchLocations(query) }
            } else {
                overlayData.shape.type = 0
                NitroDismissClickListener { searchLocations(query) }
            }

            overlayData.apply {
                overlayType = 3
                height = 1
                overlayConfig = onClickListener
            }
        }
    }

    // isEmptyState is true only when no items arrived and no failure overlay was built. A
    // successful search with zero results gives true, and a failed search gives false.
    updateState {
        it.copy(
            searchResults = itemList,
            errorMessage = errorMessage,
            isLoading = false,
            successAvailable = true,
            isEmptyState = itemList.isNullOrEmpty() && overlayData == null,
            overlayData = overlayData
        )
    }
}
