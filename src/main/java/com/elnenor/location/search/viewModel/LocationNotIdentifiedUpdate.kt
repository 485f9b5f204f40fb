/*
 * Records the given error message in the search view model's state and clears the
 * location-detecting flag.
 */
package com.elnenor.location.search.viewModel

internal suspend fun LocationSearchViewModel.setLocationNotIdentifiedError(
    errorMessage: String,
) {
    updateState {
        it.copy(
            errorMessage = errorMessage,
            isDetectingLocation = false
        )
    }
}
