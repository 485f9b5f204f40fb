/*
 * Fills the view model's state with up to ten recent locations under a header row, setting loading
 * before the read and clearing it afterwards. Any exception clears loading, stores its message and
 * hides search.
 */
package com.elnenor.location.search.viewModel

import com.elnenor.location.search.LocationRecyclerVM
import com.elnenor.location.storage.Location

internal suspend fun loadRecentLocations(locationSearchViewModel: LocationSearchViewModel) {
    try {
        locationSearchViewModel.updateState { state ->
            state.copy(isLoading = true)
        }
        // The database read runs inside this update's lambda, so the list and cleared loading flag
        // land together.
        locationSearchViewModel.updateState { state ->
            val locations: List<Location> = locationSearchViewModel.fetcherRepo.locationDao.getRecentLocations(10)
            val type = "recent_locations"
            // type is fixed, so the else branch never applies; an empty result gives no rows, not
            // even the header.
            val items: List<LocationRecyclerVM> = when {
                locations.isEmpty() -> emptyList()
                type == "recent_locations" -> {
                    val list = ArrayList<LocationRecyclerVM>()
                    list.add(LocationRecyclerVM(0, "Recent locations", null))
                    for (location in locations) {
                        // Only entries whose entity id is 0 are listed
                        if (location.entityId != 0) continue
                        list.add(LocationRecyclerVM(1, "", location))
                    }
                    list
                }
                else -> emptyList()
            }
            state.copy(locations = items, isLoading = false, showRecents = true)
        }
    } catch (e: Exception) {
        locationSearchViewModel.updateState { state ->
            state.copy(isLoading = false, errorMessage = e.message, showRecents = true, searchHidden = true)
        }
    }
}
