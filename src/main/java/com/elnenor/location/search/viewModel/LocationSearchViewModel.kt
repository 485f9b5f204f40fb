package com.elnenor.location.search.viewModel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.CustomEvent
import api.ApiClient
import app.api.location.LocationApiService
import app.settings.AppGlobals
import app.state2.ResultState
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.location.fetcher.BaseLocationFetcherRepo
import com.elnenor.location.fetcher.LocationFetcher
import com.elnenor.location.fetcher.LocationObserver
import com.elnenor.location.fetcher.data.LocationResponseData
import com.elnenor.location.storage.Location
import com.elnenor.location.storage.LocationDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import state.LocationSearchState

class LocationSearchViewModel(application: Application, private var activity: Activity) :
    AndroidViewModel(application) {

    private val fetcherRepo = BaseLocationFetcherRepo(
        LocationDB.getDatabase(activity),
        ApiClient.create(LocationApiService::class.java)
    )

    private var searchQuery: String = ""

    /**
     * Int.MAX_VALUE is the unlimited-buffer capacity, so send never suspends the caller.
     */
    val intents = Channel<ResultState>(Int.MAX_VALUE)

    /**
     * Seeded with a default state so state.value is never null when updateState reads it.
     */
    val state = MutableLiveData<LocationSearchState>().apply { value = LocationSearchState() }

    init {
        handlerIntent()
    }

    private var recentLocationsJob: Job? = null
    private var currentLocationJob: Job? = null

    private var searchJob: Job? = null

    private fun handlerIntent() {
        viewModelScope.launch {
            for (intent in intents) {
            }
        }
    }

    private fun getCurrentLocation(addLocationInDb: Boolean) {
        currentLocationJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                updateState { currentLocationLoadingState() }
            } catch (e: Exception) {
                updateState { currentLocationErrorState(e) }
            }
        }
    }

    private fun getRecentLocations() {
        recentLocationsJob = viewModelScope.launch(Dispatchers.IO) {
        }
    }

    private fun searchLocations(searchQuery: String) {
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            this@LocationSearchViewModel.searchQuery = searchQuery
        }
    }

    /**
     * Reads the latest value and posts a new one. postValue is needed because callers run on
     * Dispatchers.IO, where setValue is not allowed. The !! depends on the state being seeded at
     * construction.
     */
    private suspend fun updateState(block: suspend LocationSearchState.() -> LocationSearchState) {
        val currentState = state.value!!
        val newState = currentState.block()
        state.postValue(newState)
    }

    fun addLocation(location: Location) {
        viewModelScope.launch(Dispatchers.IO) {
            fetcherRepo.storeLocation(location)
        }
    }

    fun getLocationDetails(location: Location) {
        viewModelScope.launch(Dispatchers.IO) {
            updateState { locationDetailsLoading() }
            val response = fetcherRepo.getLocationDetails(
                location.latitude, location.longitude,
                location.placeId, location.placeName, location.placeType,
                location.entityName, location.addressLine2, location.addressLine1
            )
            var error: String? = null
            var data: String? = null
            var updatedLocation: Location? = null
            // A null response skips both branches, so the result below is posted with data,
            // location and error all null.
            response?.apply {
                if (status == Resource.Status.SUCCESS) {
                    updatedLocation =
                        LocationFetcher.mapResponseToLocation((this.data as LocationResponseData.Companion.LocationContainer?)?.locationResponseData, location)

                    val customEvent = CustomEvent("location_details_api", NetworkUtils.getDeviceId())
                    // A stored userId of 0 means no user, so the property is sent as null.
                    customEvent.addProperty("user_id", PreferenceStore.getInt("userId", 0).takeIf { it != 0 })
                    customEvent.addProperty("status", "success")
                    AnalyticsTracker.logEvent(customEvent)

                } else {
                    // The user-facing text depends only on connectivity at this moment. The server
                    // message is kept separately in data.
                    val context = AppGlobals.appContext!!
                    error = if (!NetworkUtils.isNetworkAvailable(context)) {
                        context.getString(R.string.no_internet_offline_error_message)
                    } else {
                        context.getString(R.string.something_went_wrong)
                    }
                    data = message

                    val customEvent = CustomEvent("location_details_api", NetworkUtils.getDeviceId())
                    customEvent.addProperty("user_id", PreferenceStore.getInt("userId", 0).takeIf { it != 0 })
                    customEvent.addProperty("status", "failure")
                    AnalyticsTracker.logEvent(customEvent)
                }
            }

            // Always posted, so the details loader ends on success, failure or a null response.
            updateState { locationDetailsResult(data, updatedLocation, error) }
        }
    }

    override fun onCleared() {
        // Unregisters from the shared listener so it does not keep calling into this cleared
        // ViewModel.
        LocationFetcher.locationListener?.removeObserver(locationObserver)
        super.onCleared()
    }

    private val locationObserver = object : LocationObserver {
        override fun onResolutionRequired() {

        }

        override fun onCoordinatesIdentified(location: android.location.Location) {
            viewModelScope.launch(Dispatchers.IO) {
                updateState { copy(showRecentLocationsLoader = false) }
            }
        }

        override fun onTimeout() {

        }

        override fun onLocationUnavailable() {

        }

        override fun onLocationNotIdentified(error: String) {
            viewModelScope.launch(Dispatchers.IO) {
                updateState { copy(currentLocationError = error, showRecentLocationsLoader = false) }
            }
        }

        override fun onNetworkError() {

        }

    }

    /**
     * The state reset runs in its own coroutine, so cancelling the tracked jobs does not stop it.
     */
    private fun cancelPreviousJobs() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                searchJob?.cancel()
                recentLocationsJob?.cancel()
                currentLocationJob?.cancel()
            } catch (e: Exception) {
                // A failed cancellation does not stop the state reset below
            }

            updateState {
                copy(
                    showLoader = false,
                    currentLocationError = null,
                    searchError = null,
                    showSearchLoader = false,
                    showRecentLocationsLoader = false,
                    searchResults = null
                )
            }
        }
    }

    /**
     * The recent-locations loader serves as the progress indicator while the current location is
     * fetched.
     */
    private fun  LocationSearchState.currentLocationLoadingState() : LocationSearchState {
        return copy(
            currentLocationError = null,
            searchError = null,
            showSearchLoader = false,
            showRecentLocationsLoader = true
        )
    }

    /**
     * Exception.message can be null, so the error field may stay null after a failure.
     */
    private fun  LocationSearchState.currentLocationErrorState(e: Exception) : LocationSearchState {
        return copy(
            showLoader = false,
            currentLocationError = e.message,
            showRecentLocationsLoader = false
        )
    }
}
