package com.elnenor.fitsosports.newbooking.booking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnenor.fitsosports.bookings.repository.SportsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SportsViewModel : ViewModel() {

    fun dummySuccess(responseData: SportsData?) {
        viewModelScope.launch {
            // Runs on the IO dispatcher inside viewModelScope, so the work is cancelled when the
            // ViewModel is cleared.
            withContext(Dispatchers.IO) {
                dummySuccessUpdate(responseData)
            }
        }
    }

    /**
     * The first page sends only extraParams, with no postback or previous-search params.
     */
    fun fetchInitialData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                when (sportsPageType) {
                    SportsPageType.SPORTS_CENTER_PAGE -> repo.fetchSports(extraParams)
                    SportsPageType.SPORTS_DETAILS_PAGE -> repo.fetchSportsDetails(extraParams)
                }.let {
                    handleResult(it)
                }
            }
        }
    }

    fun handleLoadMoreRequest() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val body = fetchRequestBodyMap()
                // extraParams is added last, so any key it shares with the postback body overrides
                // the stored value.
                body.putAll(extraParams)
                // Both branches feed the same handleResult, so the two page types must return the
                // same result type.
                when (sportsPageType) {
                    SportsPageType.SPORTS_CENTER_PAGE -> repo.fetchSports(body)
                    SportsPageType.SPORTS_DETAILS_PAGE -> repo.fetchSportsDetails(body)
                }.let {
                    handleResult(it)
                }
            }
        }
    }

}
