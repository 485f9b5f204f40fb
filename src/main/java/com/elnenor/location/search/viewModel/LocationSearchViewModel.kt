/*
 * Runs a location search screen by turning intents into a sequence of immutable state snapshots. A
 * single coroutine started at construction reads intents from the channel in order and dispatches
 * each one to a handler. Each handler launches its own IO coroutine that calls the fetcher
 * repository (local database plus API) and publishes its result through updateState, which applies
 * copy-based changes on the main thread. Current-location results arrive separately through a
 * LocationObserver registered on LocationFetcher's shared listener and removed in onCleared.
 * Callers set searchQuery before sending SearchLocations, because that intent passes the query on.
 */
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
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import com.elnenor.location.search.LocationRecyclerVM
import locationsearchintent.LocationSearchIntent
import searchstate.LocationSearchState

/**
 * Holds the Activity for the database lookup and for LocationFetcher.ensureLocation, which needs
 * it to obtain a location.
 */
class LocationSearchViewModel(application: Application, private var activity: Activity) :
    AndroidViewModel(application) {

    /**
     * Every load and save in this class goes through this repository, built from the database
     * singleton and an API service.
     */
    private val fetcherRepo = BaseLocationFetcherRepo(
        LocationDB.getInstance(activity),
        ApiClient.create(LocationApiService::class.java)
    )

    /**
     * Read when a SearchLocations intent is handled; searchLocations also writes it back from
     * inside its coroutine.
     */
    var searchQuery: String = ""

    /**
     * A capacity of Int.MAX_VALUE makes the channel unlimited, so senders never suspend and no
     * intent is dropped while the channel is open.
     */
    val intents = Channel<LocationSearchIntent>(Int.MAX_VALUE)

    /**
     * Seeded with a default state so state.value is never null when updateState reads it.
     */
    val state = MutableLiveData<LocationSearchState>().apply { value = LocationSearchState() }

    init {
        // Starts the intent loop as soon as the view model is built, so intents sent at any later
        // time are handled.
        handlerIntent()
    }

    /**
     * Handles to the latest launched jobs, kept so cancelPreviousJobs and searchLocations can
     * cancel them.
     */
    private var recentLocationsJob: Job? = null
    private var currentLocationJob: Job? = null

    private var searchJob: Job? = null

    /**
     * Intents are taken one at a time, but each handler only launches a coroutine and returns, so
     * work for successive intents can overlap.
     */
    private fun handlerIntent() {
        viewModelScope.launch {
            for (intent in intents) {
                when (intent) {
                    LocationSearchIntent.FetchLocationFromProvider -> getCurrentLocation(true)
                    LocationSearchIntent.CancelFetch -> cancelPreviousJobs()
                    LocationSearchIntent.GetNearbyLocations -> getNearbyLocations()
                    LocationSearchIntent.GetRecentLocations -> getRecentLocations()
                    LocationSearchIntent.SearchLocations -> searchLocations(searchQuery)
                    LocationSearchIntent.ClearSearch -> {
                        cancelPreviousJobs()
                        getRecentLocations()
                    }
                }
            }
        }
    }

    /**
     * Sets the loading state, registers locationObserver, marks the listener active, then asks
     * LocationFetcher on the main thread for a location. The result comes back through the
     * observer callbacks, not from this method.
     */
    private fun getCurrentLocation(addLocationInDb: Boolean) {
        currentLocationJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                updateState { currentLocationLoadingState() }
                LocationFetcher.locationListener?.apply {
                    // The observer is removed before it is added so repeated fetches do not
                    // register it twice.
                    removeObserver(locationObserver)
                    addObserver(locationObserver)
                    active = true
                }
                // This launch is a child of currentLocationJob, so cancelling that job also
                // cancels the request if it has not finished.
                launch(Dispatchers.Main) { LocationFetcher.ensureLocation(activity, addLocationInDb) }
            } catch (e: Exception) {
                updateState { currentLocationErrorState(e) }
            }
        }
    }

    /**
     * Builds the list as one header item of type 0 followed by one type-1 item per stored
     * location. For example, 3 recent locations give 4 items; none give an empty list with no
     * header.
     */
    private fun getRecentLocations() {
        recentLocationsJob = viewModelScope.launch(Dispatchers.IO) {
            val recent = fetcherRepo.getRecentLocations(RECENT_LOCATIONS_COUNT)
            val items = ArrayList<LocationRecyclerVM>()
            if (recent.isNotEmpty()) {
                items.add(LocationRecyclerVM(0, "Recent locations", null))
                recent.forEach { items.add(LocationRecyclerVM(1, "", it)) }
            }
            updateState { copy(isRecentResult = true, isSearchResult = false, locations = items) }
        }
    }

    /** Places around the stored location (an empty query at lat1/lon1). */
    private fun getNearbyLocations() {
        // The coroutine is not stored, so cancelPreviousJobs cannot stop it.
        viewModelScope.launch(Dispatchers.IO) {
            val response = fetcherRepo.searchLocation(
                "",
                PreferenceStore.getString("lat1", "0.0")?.toDoubleOrNull() ?: 0.0,
                PreferenceStore.getString("lon1", "0.0")?.toDoubleOrNull() ?: 0.0
            )
            // A null response passes null data to toRecyclerItems.
            val items = LocationFetcher.toRecyclerItems(response?.data, "Nearby locations", 1)
            updateState { copy(isNearbyResult = true, isSearchResult = false, locations = items) }
        }
    }

    private fun searchLocations(searchQuery: String) {
        // Cancels the previous search first. Its pending updateState calls then stop when
        // withContext checks for cancellation, so an older query does not overwrite a newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            this@LocationSearchViewModel.searchQuery = searchQuery
            updateState { copy(isSearchLoading = true, overlayData = null, toastMessage = null) }
            val response = fetcherRepo.searchLocation(searchQuery, null, null)
            if (response?.status == Resource.Status.SUCCESS) {
                val items = LocationFetcher.toRecyclerItems(response.data, "", 1)
                updateState {
                    copy(isSearchLoading = false, isSearchResult = true, noResults = items.isEmpty(), locations = items)
                }
            } else {
                // A failed or null response gives an empty list with noResults set. The toast
                // shows the response message, which is null when there is no response.
                updateState {
                    copy(isSearchLoading = false, isSearchResult = true, noResults = true, locations = emptyList(),
                        toastMessage = response?.message)
                }
            }
        }
    }

    /**
     * Reads the latest value and sets the new one on the main thread, so every state reaches the
     * observer in order (postValue would merge quick successive states). The !! depends on the
     * state being seeded at construction.
     */
    private suspend fun updateState(block: suspend LocationSearchState.() -> LocationSearchState) {
        withContext(Dispatchers.Main) {
            val currentState = state.value!!
            state.value = currentState.block()
        }
    }

    /**
     * Saves on the IO dispatcher and leaves the state unchanged.
     */
    fun addLocation(location: Location) {
        viewModelScope.launch(Dispatchers.IO) {
            fetcherRepo.storeLocation(location)
        }
    }

    /**
     * Sets the fetching flag and requests details for the given location. On success it maps the
     * response onto that location and logs a success event. On failure it chooses an error message
     * and logs a failure event.
     */
    fun getLocationDetails(location: Location) {
        viewModelScope.launch(Dispatchers.IO) {
            updateState { copy(isFetchingCurrentLocation = true, toastMessage = null) }
            val response = fetcherRepo.getLocationDetails(
                location.latitude, location.longitude,
                location.placeId, location.placeName, location.placeType,
                location.entityName, location.addressLine2, location.addressLine1
            )
            var error: String? = null
            var data: String? = null
            var updatedLocation: Location? = null
            response?.apply {
                if (status == Resource.Status.SUCCESS) {
                    updatedLocation =
                        LocationFetcher.mapResponseToLocation((this.data as LocationResponseData.Companion.LocationContainer?)?.locationResponseData, location)

                    val customEvent = CustomEvent("location_details_api", NetworkUtils.appVersionParams())
                    // A user id of 0, the default when none is stored, is sent as null.
                    customEvent.addProperty("user_id", PreferenceStore.getInt("userId", 0).takeIf { it != 0 })
                    customEvent.addProperty("status", "success")
                    AnalyticsTracker.logEvent(customEvent)

                } else {
                    val context = AppGlobals.appContext!!
                    // Shows the offline message when no network is available, and a generic error
                    // otherwise.
                    error = if (!NetworkUtils.isNetworkAvailable(context)) {
                        context.getString(R.string.no_internet_offline_error_message)
                    } else {
                        context.getString(R.string.something_went_wrong)
                    }
                    data = message

                    val customEvent = CustomEvent("location_details_api", NetworkUtils.appVersionParams())
                    customEvent.addProperty("user_id", PreferenceStore.getInt("userId", 0).takeIf { it != 0 })
                    customEvent.addProperty("status", "failure")
                    AnalyticsTracker.logEvent(customEvent)
                }
            }

            // Marks a location as selected only when mapping produced a location and no error was
            // set. A null response leaves both unset, so nothing is selected and no toast appears.
            updateState {
                copy(
                    isFetchingCurrentLocation = false,
                    isLocationSelected = error == null && updatedLocation != null,
                    location = updatedLocation,
                    toastMessage = error
                )
            }
        }
    }

    override fun onCleared() {
        // Detaches from the shared listener so it stops calling into this view model after it is
        // cleared.
        LocationFetcher.locationListener?.removeObserver(locationObserver)
        super.onCleared()
    }

    /**
     * Only onLocationChanged and onError change the state; the other callbacks do nothing.
     */
    private val locationObserver = object : LocationObserver {
        override fun onResolutionRequired() {

        }

        override fun onLocationRequestStarted() {
        }

        override fun onLocationChanged(location: android.location.Location) {
            viewModelScope.launch(Dispatchers.IO) {
                // Converts the platform Location into the storage type and clears the fetching
                // flag.
                updateState { copy(isFetchingCurrentLocation = false, location = LocationFetcher.toLocation(location)) }
            }
        }

        override fun onTimeout() {

        }

        override fun onLocationUnavailable() {

        }

        override fun onError(errorAddress: String?) {
            viewModelScope.launch(Dispatchers.IO) {
                // An empty error string becomes null, so no toast is shown for it.
                updateState { copy(toastMessage = errorAddress?.takeIf { it.isNotEmpty() }, isFetchingCurrentLocation = false) }
            }
        }

    }

    private fun cancelPreviousJobs() {
        // Taken now, so a search started right after this call (the search bar cancels, then searches) is not the one cancelled.
        val running = listOf(searchJob, recentLocationsJob, currentLocationJob)
        // Only the loading and search flags are reset; the current locations list is left as it
        // is.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                running.forEach { it?.cancel() }
            } catch (e: Exception) {
                // A failed cancellation does not stop the state reset below
            }

            updateState {
                copy(isFetchingCurrentLocation = false, isSearchLoading = false, isSearchResult = false,
                    noResults = null, toastMessage = null, overlayData = null)
            }
        }
    }

    private fun  LocationSearchState.currentLocationLoadingState() : LocationSearchState {
        return copy(isFetchingCurrentLocation = true, toastMessage = null)
    }

    private fun  LocationSearchState.currentLocationErrorState(e: Exception) : LocationSearchState {
        // The toast shows the exception's message, which can be null.
        return copy(isFetchingCurrentLocation = false, toastMessage = e.message)
    }

    companion object {
        /**
         * The largest number of recent locations loaded for the recent list.
         */
        const val RECENT_LOCATIONS_COUNT = 10
    }
}
