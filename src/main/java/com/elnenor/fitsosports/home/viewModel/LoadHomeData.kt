/*
 * Fetches home data from the repository on the caller's context, then passes it to handleResponse
 * on Main.
 */
package com.elnenor.fitsosports.home.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.loadHomeData() {
    repository.getHomeData().let {
        withContext(Dispatchers.Main) {
            handleResponse(it)
        }
    }
}
