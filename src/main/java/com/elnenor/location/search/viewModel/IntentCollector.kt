/*
 * Turns each emitted ResultState into one view-model action: showing recents or searching, falling
 * back to recents, clearing search results, fetching the current location, or cancelling search
 * jobs. Empty and Initial work runs in coroutines launched through d_2.l(viewModel), so emit does
 * not wait for it.
 */
package com.elnenor.location.search.viewModel

import app.state2.ResultState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.m0_2

internal class IntentCollector(private val viewModel: LocationSearchViewModel) : FlowCollector<ResultState> {
    override suspend fun emit(value: ResultState) {
        val result = value
        if (result == ResultState.Loading) {
            // A whitespace-only query counts as empty and shows recents, but a non-blank query is
            // searched untrimmed.
            if (viewModel.searchQuery.trim() == "") {
                viewModel.fetchRecentLocations()
            } else {
                viewModel.searchLocations(viewModel.searchQuery)
            }
        } else if (result == ResultState.Failure) {
            viewModel.fetchRecentLocations()
        } else if (result == ResultState.Empty) {
            // Hide the search results and fall back to the recent list
            com.google.android.play.core.appupdate.d_2.l(viewModel).launch(m0_2.b) {
                viewModel.updateState { state ->
                    state.copy(
                        isLoading = false,
                        errorMessage = null,
                        searchResults = null,
                        showRecents = true,
                        searchHidden = true,
                        isSearching = false
                    )
                }
            }
        } else if (result == ResultState.Idle) {
            // Idle and any state not matched above both request the current location with true.
            viewModel.fetchCurrentLocation(true)
        } else if (result == ResultState.Initial) {
            com.google.android.play.core.appupdate.d_2.l(viewModel).launch {
                viewModel.cancelSearchJobs()
            }
        } else {
            viewModel.fetchCurrentLocation(true)
        }
    }
}
