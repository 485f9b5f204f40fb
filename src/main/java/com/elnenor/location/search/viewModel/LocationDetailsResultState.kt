/*
 * Builds a state reducer for finished detail loading that hides the spinner and stores the given
 * error, toast and location.
 */
package com.elnenor.location.search.viewModel

import com.elnenor.location.storage.Location
import searchstate.LocationSearchState

internal fun LocationSearchViewModel.locationDetailsResultState(
    errorMsg: String?, location: Location?, toastMessage: String? = null
): suspend LocationSearchState.() -> LocationSearchState = {
    copy(
        showLoading = false,
        errorMessage = errorMsg,
        errorToastMessage = toastMessage,
        isDetailsFetched = errorMsg == null,
        selectedLocation = location
    )
}
