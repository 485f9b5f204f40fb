/*
 * Runs BookingService calls on the IO dispatcher and turns each result into a Resource: a success
 * holding the body, or an error carrying the HTTP message or the exception message. All calls
 * share the mutable requestParams map. getSportsData creates the map when it is null and writes
 * is_trial into it, so later getCentreData and getPreferredCenters calls also send that key. Two
 * PreferenceStore flags choose between the standard and the legacy endpoints.
 */
package com.elnenor.fitsosports.bookingSlots.repository

import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.bookingSlots.data.SportsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * requestParams may be null. getCentreData sends it unchanged as the request body, while
 * getSportsData first replaces a null with an empty map.
 */
class BookingsRepo(
    val bookingService: BookingService,
    var requestParams: HashMap<String, Any?>?
) {
    suspend fun getCentreData(): Resource<SportsData> = withContext(Dispatchers.IO) {
        try {
            val response =
                bookingService.getAvailableCentres(requestParams)
            // A successful status with a null body falls through to the error return, so a success
            // Resource always holds a non-null SportsData.
            if (response.isSuccessful)
                response.body()?.let { return@withContext Resource.success(it) }
            return@withContext Resource.error(response.raw().message, null)
        } catch (ex: Exception) {
            val errorMessage = "Exception when getting data " + ex.message
            FirebaseCrashlytics.getInstance().log(errorMessage)
            return@withContext Resource.error(ex.message, null)
        }
    }

    suspend fun getPreferredCenters(
        loadMoreParams: HashMap<String, Any?>?
    ): Resource<SportsData> = withContext(Dispatchers.IO) {
        try {
            // Builds a fresh map, so the shared requestParams is left unchanged. Later putAll
            // calls overwrite earlier keys, so loadMoreParams wins: requestParams {page=1} with
            // loadMoreParams {page=2} sends page=2.
            val requestParams = HashMap<String, Any?>()
            this@BookingsRepo.requestParams?.get("product_id")?.let {
                requestParams["product_id"] = it
            }
            this@BookingsRepo.requestParams?.let {
                requestParams.putAll(it)
            }
            loadMoreParams?.let {
                requestParams.putAll(loadMoreParams)
            }
            // The flag defaults to false, so the standard endpoint is used unless the flag has
            // been stored as true.
            val response =
                if (PreferenceStore.getBoolean(
                        "should_call_php_for_preferred_center",
                        false
                    )
                ) {
                    bookingService.getPreferredCentersLegacy(requestParams)
                } else {
                    bookingService.getPreferredCenters(requestParams)
                }
            if (response.isSuccessful)
                response.body()?.let { return@withContext Resource.success(it) }
            return@withContext Resource.error(response.raw().message, null)
        } catch (ex: Exception) {
            val errorMessage = "Exception when getting data " + ex.message
            FirebaseCrashlytics.getInstance().log(errorMessage)
            return@withContext Resource.error(ex.message, null)
        }
    }

    suspend fun getSlotsData(): Resource<SportsData> = withContext(Dispatchers.IO) {
        try {
            val response = bookingService.getBookingSlots()
            if (response.isSuccessful)
                response.body()?.let { return@withContext Resource.success(it) }
            return@withContext Resource.error(response.raw().message, null)
        } catch (ex: Exception) {
            val errorMessage = "Exception when getting data " + ex.message
            FirebaseCrashlytics.getInstance().log(errorMessage)
            return@withContext Resource.error(ex.message, null)
        }
    }

    suspend fun getSportsData(isTrial: Boolean): Resource<SportsData> = withContext(Dispatchers.IO) {
        try {
            // Writing into the shared map keeps is_trial, as the string "1" or "0", on every later
            // request this repo makes.
            if (requestParams == null)
                requestParams = hashMapOf()
            requestParams?.put("is_trial", if (isTrial) "1" else "0")
            val response =
                if (PreferenceStore.getBoolean(
                        "should_call_php_for_sport_selection",
                        false
                    )
                    && isTrial
                ) {
                    // Ends up with the last sport id for which a trial was taken
                    var trialTakenSportId = 0
                    // Each key must parse as an Int. A non-numeric key throws
                    // NumberFormatException, which the catch below turns into an error Resource.
                    // With no keys, the sport id sent is 0.
                    for (key in PreferenceStore.cache.keys) {
                        trialTakenSportId = key.toInt()
                    }
                    bookingService.getTrialSportSelect(
                        if (isTrial) 1 else 0,
                        trialTakenSportId,
                        this@BookingsRepo.requestParams
                    )
                } else
                    bookingService.getSportSelect(
                        this@BookingsRepo.requestParams
                    )
            if (response.isSuccessful)
                response.body()?.let {
                    return@withContext Resource.success(it)
                }
            return@withContext Resource.error(response.raw().message, null)
        } catch (ex: Exception) {
            val errorMessage = "Exception when getting data " + ex.message
            FirebaseCrashlytics.getInstance().log(errorMessage)
            return@withContext Resource.error(ex.message, null)
        }
    }

}
