/*
 * Holds the location screen's state as a LiveData of LocationPermissionStates, and every change to
 * it goes through updateState on the main thread. The screen sends UiState intents into
 * intentChannel. Empty starts a device location fetch that attaches locationObserver to
 * LocationFetcher's listener, and Loaded cancels that fetch and resets the state. Location fixes
 * and errors reach the state through the observer. loadLocationDetails asks the repository for
 * details of a chosen location, logs a success or failure analytics event, and publishes the
 * mapped location or a toast.
 */
package com.elnenor.location.disclaimer.viewModel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.CustomEvent
import api.ApiClient
import app.settings.AppGlobals
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.location.disclaimer.state.LocationPermissionStates
import com.elnenor.location.fetcher.BaseLocationFetcherRepo
import com.elnenor.location.fetcher.LocationFetcher
import com.elnenor.location.fetcher.LocationObserver
import com.elnenor.location.storage.Location
import com.elnenor.location.storage.LocationDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.api.location.LocationApiService
import app.state.UiState

class LocationPermissionViewModel(
    application: Application,
    // The screen now shown. This view model outlives a rotation, so the re-created activity sets
    // itself here and a fetch never reaches the destroyed one.
    var activity: Activity
) : AndroidViewModel(application) {

    /**
     * Built once, from the activity passed at construction; later changes to activity do not
     * rebuild it.
     */
    private val locationRepo =
        BaseLocationFetcherRepo(LocationDB.getInstance(activity), ApiClient.create(LocationApiService::class.java))

    /**
     * The channel is unlimited, so a send never suspends. The single collector in init handles
     * intents one at a time, in the order they were sent.
     */
    val intentChannel = Channel<UiState>(Channel.UNLIMITED)
    /**
     * Starts with a default state, so the non-null read in updateState has a value from the first
     * update.
     */
    val state =
        MutableLiveData<LocationPermissionStates>().apply { value = LocationPermissionStates() }
    /**
     * Holds only the most recent fetch started by Empty, and only Loaded cancels it.
     */
    private var fetchJob: Job? = null

    /**
     * Publishes the state in two steps: a loading state before the request, then the result.
     * fetchDetails depends only on showErrorMessage. A null result, or a failure whose message is
     * null, leaves fetchDetails true with location null.
     */
    fun loadLocationDetails(location: Location) {
        viewModelScope.launch(Dispatchers.IO) {

            // Clears the previous location, error and toast, so nothing stale shows while the
            // request runs.
            updateState { currentState ->
                currentState.copy(
                    isLoading = true,
                    errorMessage = null,
                    location = null,
                    fetchDetails = false,
                    toastMessage = null
                )
            }

            val result = locationRepo.getLocationDetails(
                location.latitude,
                location.longitude,
                location.placeId,
                location.placeName,
                location.placeType,
                location.entityName,
                location.addressLine2
            )

            var addressDetails: Location? = null
            var toastMessage: String? = null
            var showErrorMessage: String? = null
            if (result != null) {
                if (result.status == Resource.Status.SUCCESS) {
                    addressDetails = LocationFetcher.mapResponseToLocation(
                        result.data?.locationResponseData,
                        location
                    )

                    AnalyticsTracker.dispatch(
                        CustomEvent(
                            "location_details_api",
                            NetworkUtils.appVersionParams()
                        ).apply {
                            // getInt falls back to 0, and takeIf turns that 0 into null. An
                            // unknown user is therefore sent as null, not as id 0.
                            addProperty(
                                "user_id",
                                PreferenceStore.getInt("userId", 0)
                                    .takeIf { it != 0 })
                            addProperty(
                                "status",
                                "success"
                            )
                        },
                        true,
                        true
                    )

                } else {
                    val context = AppGlobals.appContext!!
                    // The toast depends on connectivity at the moment of failure: no active
                    // network gives the offline text, anything else gives the generic one. The
                    // server's own message is kept apart, in errorMessage.
                    toastMessage =
                        if (!NetworkUtils.hasActiveNetwork(context)) context.getString(
                            R.string.no_internet_offline_error_message
                        ) else context.getString(R.string.something_went_wrong)
                    showErrorMessage = result.message

                    AnalyticsTracker.dispatch(
                        CustomEvent(
                            "location_details_api",
                            NetworkUtils.appVersionParams()
                        ).apply {
                            addProperty(
                                "user_id",
                                PreferenceStore.getInt("userId", 0)
                                    .takeIf { it != 0 })
                            addProperty(
                                "status",
                                "failure"
                            )
                        },
                        true,
                        true
                    )

                }
            }

            updateState { currentState ->
                currentState.copy(
                    isLoading = false,
                    errorMessage = showErrorMessage,
                    location = addressDetails,
                    fetchDetails = showErrorMessage == null,
                    toastMessage = toastMessage
                )
            }
        }
    }

    init {
        // Handle intents sent through intentChannel
        viewModelScope.launch {
            // The channel is consumed by this one flow. Each branch only launches or cancels work,
            // so the collector is free again right away.
            intentChannel.consumeAsFlow().collect { intent ->
                when (intent) {
                    UiState.Empty -> {
                        fetchJob = viewModelScope.launch(Dispatchers.IO) {
                            fetchLocation(false)
                        }
                    }

                    UiState.Loaded -> {
                        // Cancels the pending fetch before the reset, so the fetch coroutine does
                        // not go on to set loading again after the state is cleared.
                        fetchJob?.cancel()
                        viewModelScope.launch(Dispatchers.IO) {
                            updateState { currentState ->
                                currentState.copy(
                                    isLoading = false,
                                    errorMessage = null,
                                    location = null,
                                    fetchDetails = false,
                                    toastMessage = null
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a location change and an error touch the state; the other four callbacks leave it as it
     * is.
     */
    private val locationObserver =
        object : LocationObserver {
            override fun onLocationChanged(location: android.location.Location) {
                viewModelScope.launch(Dispatchers.IO) {
                    // A fix replaces the location and clears loading, error and toast, with
                    // fetchDetails false.
                    updateState { currentState ->
                        currentState.copy(
                            isLoading = false,
                            errorMessage = null,
                            location = LocationFetcher.toLocation(
                                location
                            ),
                            fetchDetails = false,
                            toastMessage = null
                        )
                    }
                }
            }

            override fun onResolutionRequired() { }

            override fun onLocationUnavailable() { }

            // Keeps the current location and fetchDetails. An empty string becomes errorMessage ""
            // but no toast, because isNullOrEmpty maps it to null.
            override fun onError(error: String?) {
                viewModelScope.launch(Dispatchers.IO) {
                    updateState { currentState ->
                        currentState.copy(
                            isLoading = false,
                            errorMessage = error,
                            toastMessage = if (error.isNullOrEmpty()) null else error
                        )
                    }
                }
            }

            override fun onTimeout() { }

            override fun onLocationRequestStarted() { }
        }

    /**
     * Runs without waiting, on the main dispatcher. It does not change state or report a result.
     */
    fun addLocation(location: Location) {
        viewModelScope.launch(Dispatchers.Main) {
            locationRepo.storeLocation(location)
        }
    }

    /**
     * Nothing returned by ensureLocation is read here; the location reaches the state only through
     * locationObserver. The current activity is passed, so after a rotation the new screen is
     * used.
     */
    private suspend fun fetchLocation(forcedFineAccess: Boolean) {
        try {
            updateState {
                it.copy(isLoading = true, toastMessage = null, errorMessage = null)
            }
            // If the listener is null, no observer is attached, but ensureLocation is still
            // called.
            val locationListener = LocationFetcher.locationListener
            locationListener?.apply {
                // Re-register so the observer is attached only once
                removeObserver(locationObserver)
                addObserver(locationObserver)
                active = true
            }
            LocationFetcher.ensureLocation(activity, forcedFineAccess)
        } catch (e: Exception) {
            updateState {
                it.copy(
                    isLoading = false,
                    errorMessage = e.message,
                    toastMessage = null
                )
            }
        }
    }

    /**
     * Reads the current value and sets the updated copy on the main thread, so it can be called
     * from IO coroutines. Each update sees the result of the previous one.
     */
    private suspend fun updateState(
        updater: suspend (LocationPermissionStates) -> LocationPermissionStates
    ) {
        // LiveData.value may only be set on the main thread. Switching here lets IO coroutines
        // call this without posting.
        withContext(Dispatchers.Main) {
            // Relies on the initial value set where state is declared.
            val currentState = state.value!!
            state.value = updater(currentState)
        }
        state.value.toString()
    }

    override fun onCleared() {
        // The listener is reached through LocationFetcher, not owned here. Removing the observer
        // stops the listener from keeping a reference to this view model after it is cleared.
        LocationFetcher.locationListener?.removeObserver(locationObserver)
        super.onCleared()
    }
}
