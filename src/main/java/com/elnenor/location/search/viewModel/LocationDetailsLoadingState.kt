/*
 * Builds a state reducer that shows the spinner while details load and clears both error messages
 * and the previous selection.
 */
package com.elnenor.location.search.viewModel

import searchstate.LocationSearchState

internal fun LocationSearchViewModel.locationDetailsLoadingState(): suspend LocationSearchState.() -> LocationSearchState = {
    copy(
        showLoading = true,
        errorMessage = null,
        errorToastMessage = null,
        selectedLocation = null
    )
}
