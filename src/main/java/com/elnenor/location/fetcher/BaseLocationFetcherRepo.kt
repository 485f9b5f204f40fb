/*
 * Looks up place details and place suggestions through the location API, and stores and reads
 * recent locations through the Room-style DAO taken from the database. Before each details lookup,
 * getLocationDetails fetches a config and writes its trial and "should_call_php" flags into
 * PreferenceStore. A failed config call is only logged, and the lookup still runs. The stored
 * "location_provider" value chooses between the V1 and the older endpoints, both here and in
 * searchLocation.
 */
package com.elnenor.location.fetcher

import app.api.location.LocationApiService
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.app.repository.ErrorMessageBuilder
import com.elnenor.location.fetcher.data.LocationResponseData
import com.elnenor.location.storage.Location
import com.elnenor.location.storage.LocationDB
import com.elnenor.location.storage.LocationDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.CrashLogger as CrashReporter
import java.util.concurrent.CancellationException

class BaseLocationFetcherRepo(
    locationDB: LocationDB,
    private val locationAPIService: LocationApiService,
) {
    /**
     * The DAO is fetched once at construction and shared by storeLocation and getRecentLocations.
     */
    private val locationDao: LocationDao = locationDB.locationDao()

    suspend fun storeLocation(location: Location) {
        locationDao.updateLocation(location)
    }

    /**
     * The limit is passed to the DAO unchanged, so its query decides the order and how many rows
     * come back.
     */
    suspend fun getRecentLocations(limit: Int): List<Location> = locationDao.getLocations(limit)

    /**
     * Makes two calls in a row: the config request, then the details request. The details request
     * runs whatever the config outcome. The method returns null only when the work is cancelled,
     * and returns an error Resource for an unsuccessful response, an empty body or any other
     * exception.
     */
    suspend fun getLocationDetails(
        latitude: Double? = null,
        longitude: Double? = null,
        placeId: String? = null,
        placeName: String? = null,
        placeType: String? = null,
        entityName: String? = null,
        displaySubtitle: String? = null,
        displayTitle: String? = null,
    ): Resource<LocationResponseData.Companion.LocationContainer>? {
        return withContext(Dispatchers.IO) {
            try {
                // Fetch the PHP config first and cache its flags
                val configResponse = withContext(Dispatchers.IO) {
                    try {
                        val response = locationAPIService.getConfig()
                        // A successful response with a null body is not treated as success; it
                        // falls through to the error built from the raw HTTP message.
                        if (response != null && response.isSuccessful) {
                            val data = response.body()
                            if (data != null)
                                return@withContext Resource.success(data)
                        }
                        return@withContext Resource.error(response?.raw()?.message, null)
                    } catch (e: Exception) {
                        val errorMessage = ErrorMessageBuilder.appendMessage(e, StringBuilder("Exception while verifyPhone "))
                        CrashReporter.getInstance().log(errorMessage ?: "")
                        // Returning null here makes configResponse null, so the else branch below
                        // logs the failure and the location lookup still proceeds.
                        return@withContext null
                    }
                }
                val configData = configResponse?.data
                if (configResponse?.status == Resource.Status.SUCCESS && configData != null) {
                    // isTrialActive and totalTrialCount are written only when present, so earlier
                    // stored values survive a config that omits them, while the three should_call
                    // flags are overwritten on every successful config.
                    configData.isTrialActive?.let {
                        PreferenceStore.putBoolean("is_trial_active", it)
                    }
                    PreferenceStore.putBoolean(
                        "should_call_php_for_center_details",
                        configData.shouldCallPHPCenterDetail
                    )
                    PreferenceStore.putBoolean(
                        "should_call_php_for_sport_selection",
                        configData.shouldCallPHPSportsSelection
                    )
                    PreferenceStore.putBoolean(
                        "should_call_php_for_preferred_center",
                        configData.shouldCallPHPPreferredCenter
                    )

                    configData.totalTrialCount?.let {
                        PreferenceStore.putInt("total_trial_taken", it.toInt())
                    }
                    // A missing sportTrialCount passes an empty map, so whatever setCache stores
                    // is replaced by an empty one rather than left alone.
                    PreferenceStore.setCache(configData.sportTrialCount?:hashMapOf())

                } else {
                    CrashReporter.getInstance().log("PHP config call failing")
                }

                // Location provider 8 is served by the V1 endpoint
                val response = if (PreferenceStore.getInt("location_provider", 8) == 8)
                    // Only the V1 variant receives displayTitle; the other endpoint gets the same
                    // arguments without it.
                    locationAPIService.getLocationDetailsV1(latitude, longitude, placeId, placeName, placeType, entityName,displaySubtitle,displayTitle)
                else
                    locationAPIService.getLocationDetails(latitude, longitude, placeId, placeName, placeType, entityName,displaySubtitle)

                // As with the config call, a successful response with a null body falls through
                // and becomes an error carrying the HTTP status message.
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null)
                        return@withContext Resource.success(data)
                }
                Resource.error(response.raw().message, null)
            } catch (te: CancellationException) {
                // Cancellation maps to null rather than an error Resource, so callers can tell a
                // cancelled lookup from a failed one.
                null
            } catch (e: Exception) {
                val errorMessage = ErrorMessageBuilder.appendMessage(e, StringBuilder("Exception while getting location details "))
                CrashReporter.getInstance().log(errorMessage ?: "")
                Resource.error(e.message, null)
            }
        }
    }

    /**
     * Uses the same provider switch and result mapping as getLocationDetails, but makes no config
     * call beforehand.
     */
    suspend fun searchLocation(
        query: String,
        latitude: Double?,
        longitude: Double?,
    ): Resource<LocationResponseData.Companion.LocationSuggestionsContainer>? {
        return withContext(Dispatchers.IO) {
            try {
                // The default of 8 means a device with no stored provider uses the V1 suggestions
                // endpoint.
                val response = if (PreferenceStore.getInt("location_provider", 8) == 8)
                    locationAPIService.getLocationSuggestionsV1(query, latitude, longitude)
                else
                    locationAPIService.getLocationSuggestions(query, latitude, longitude)

                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null)
                        return@withContext Resource.success(data)
                }
                Resource.error(response.raw().message, null)
            } catch (te: CancellationException) {
                null
            } catch (e: Exception) {
                val errorMessage = ErrorMessageBuilder.appendMessage(e, StringBuilder("Exception while searching for location "))
                CrashReporter.getInstance().log(errorMessage ?: "")
                // The exception is logged with a search-specific prefix and its message is
                // returned as an error Resource with no data.
                Resource.error(e.message, null)
            }
        }
    }

}
