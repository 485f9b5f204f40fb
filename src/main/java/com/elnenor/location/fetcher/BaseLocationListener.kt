/*
 * Acts as a single receiver for both platform LocationManager updates and fused provider updates,
 * and passes each outcome on to weakly held LocationObserver entries. The usual path is
 * connectClient, which builds the fused client and asks for the last known fix, or
 * requestLocation, which subscribes for fresh updates and sets a ten-second timeout on the
 * caller's looper. When the fused path fails or has no cached fix, control falls back to
 * LocationFetcher.requestLocationUpdates, which registers this same object with LocationManager. A
 * fix delivered through onLocationChanged stores the coordinates, notifies observers and
 * unsubscribes from both sources, so updates stop after the first fix.
 */
package com.elnenor.location.fetcher

import android.annotation.SuppressLint
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.logging.CrashLogger
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class BaseLocationListener: LocationListener, com.google.android.gms.location.LocationListener {

    /**
     * Observers are held through weak references, so registering does not keep them alive; entries
     * whose referent was collected stay in the list and are skipped when get() returns null. The
     * copy-on-write list lets the notify loops iterate while observers are added or removed.
     */
    val callbacks: CopyOnWriteArrayList<WeakReference<LocationObserver>> by lazy {
        CopyOnWriteArrayList<WeakReference<LocationObserver>>()
    }

    var active: Boolean = false
    /**
     * Reset by requestLocation and set by onLocationChanged; the delayed check in requestLocation
     * reads it to decide whether to report a timeout.
     */
    var locationReceived = false;
    /**
     * Null until connectClient runs on a device with FEATURE_LOCATION; while it is null,
     * requestLocation reconnects instead of subscribing.
     */
    var apiClient: FusedLocationProviderClient? = null

    /**
     * Fallback used when the fused client is missing or its last-location task fails: switches to
     * LocationManager-based updates.
     */
    fun onConnectionFailed() {
        LocationFetcher.requestLocationUpdates()
    }

    fun onConnected() {
        val packageManager = LocationFetcher.application?.packageManager
        // Because && binds tighter than ||, this returns when the package manager is missing or
        // when none of the three location features is present; any one feature is enough to
        // continue.
        if (packageManager == null || !packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION)
            && !packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)
            && !packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_NETWORK)
        ) {
            return
        }

        val client = apiClient ?: return onConnectionFailed()
        // Asynchronous: the cached fix arrives later in onLastLocation, and a failed task takes
        // the LocationManager fallback.
        client.lastLocation.addOnSuccessListener { lastKnownLocation -> onLastLocation(lastKnownLocation) }
            .addOnFailureListener { onConnectionFailed() }
    }

    private fun onLastLocation(lastKnownLocation: Location?) {
        try {
            if (lastKnownLocation != null) {
                // Settings.Secure.getInt without a default throws SettingNotFoundException when
                // the value is absent, which the generic catch below reports.
                val locationMode = Settings.Secure.getInt(
                    LocationFetcher.application?.contentResolver,
                    Settings.Secure.LOCATION_MODE
                )
                // In the Android settings API, mode 0 is LOCATION_MODE_OFF and 1 is
                // LOCATION_MODE_SENSORS_ONLY; the cached fix is forwarded only in other modes, and
                // in these two nothing further happens.
                if (locationMode != 0 && locationMode != 1) {
                    this.onLocationChanged(lastKnownLocation)
                }
            } else {
                // No cached fix: ask LocationManager for fresh updates instead.
                LocationFetcher.requestLocationUpdates()
            }
        } catch (ex: SecurityException) {
            CrashLogger.reportException(ex)
            ex.toString()
        } catch (e: Exception) {
            CrashLogger.reportException(e)
        }
    }

    /**
     * Synchronized so concurrent calls run one after another; each call replaces apiClient and
     * repeats the last-location lookup. Without FEATURE_LOCATION nothing happens and apiClient
     * keeps its value.
     */
    @Synchronized
    fun connectClient() {
        if (LocationFetcher.application?.applicationContext != null &&
            LocationFetcher.application?.applicationContext?.packageManager != null &&
            LocationFetcher.application?.applicationContext?.packageManager?.hasSystemFeature(
                    PackageManager.FEATURE_LOCATION
                ) == true
        ) {
            apiClient = LocationServices.getFusedLocationProviderClient(
                LocationFetcher.application?.applicationContext!!
            )
            onConnected()

        }
    }

    fun createLocationRequest(): LocationRequest {
        // Interval of 50 seconds, fastest interval of 2 seconds
        return LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setInterval(50000L)
            .setFastestInterval(2000L)
    }

    /**
     * Dispatches on the settings status code; a null result or any other code matches no branch
     * and does nothing.
     */
    fun onLocationSettingsResult(locationSettingsResult: LocationSettingsResult?) {
        when (locationSettingsResult?.status?.statusCode) {
            LocationSettingsStatusCodes.SUCCESS -> requestLocation()
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                for (callback in callbacks) {
                    val callbackInstance = callback.get()
                    callbackInstance?.onResolutionRequired()
                }

                try {
                    // Mode 1 is LOCATION_MODE_SENSORS_ONLY; in that mode LocationManager updates
                    // are started in addition to telling observers that a resolution is needed.
                    if (Settings.Secure.getInt(
                            LocationFetcher.application?.contentResolver,
                            Settings.Secure.LOCATION_MODE
                        ) == 1
                    ) {
                        LocationFetcher.requestLocationUpdates()
                    }
                } catch (e: IntentSender.SendIntentException) {
                } catch (e: Exception) {
                    CrashLogger.reportException(e)
                }
            }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                for (callback in callbacks) {
                    val callbackInstance = callback.get()
                    // Observers receive the fixed key locationSettingsInadequate when the settings
                    // cannot be changed to meet the request.
                    callbackInstance?.onError("locationSettingsInadequate")
                }

            }
        }
    }


    /**
     * Skips registration when an equal observer is already present, so each observer is notified
     * once per event.
     */
    fun addObserver(observer: LocationObserver) {
        val totalCallbacks = callbacks.size

        for (index in 0 until totalCallbacks) {
            val callback = callbacks[index]

            if (callback.get() == observer) {
                return
            }
        }
        callbacks.add(WeakReference(observer))
    }

    fun notifyLocationRequestStarted() {
        if (active) {
            for (callback in callbacks) {
                val callbackInstance = callback.get()
                callbackInstance?.onLocationRequestStarted()
            }
        }
    }

    /**
     * Removes only the first matching entry; the index loop runs over the size read at entry.
     */
    fun removeObserver(observer: LocationObserver) {
        val totalCallbacks = callbacks.size

        for (index in 0 until totalCallbacks) {
            val callback = callbacks[index]

            if (callback.get() == observer) {
                callbacks.removeAt(index)
                break
            }
        }
    }

    fun notifyLocationUnavailable() {
        for (callback in callbacks) {
            val callbackInstance = callback.get()
            callbackInstance?.onLocationUnavailable()
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLocation() {
        try {
            val client = apiClient
            if (client != null) {
                locationReceived = false
                // Updates and the timeout callback are delivered on the caller's looper, so this
                // must run on a thread with a prepared Looper; otherwise the exception is caught
                // and reported and nothing is subscribed.
                val looper = Looper.myLooper()
                    ?: throw IllegalStateException("Calling thread must be a prepared Looper thread.")
                client.requestLocationUpdates(createLocationRequest(), this as com.google.android.gms.location.LocationListener, looper)
                // Ten seconds after subscribing, observers get onTimeout unless onLocationChanged
                // has set locationReceived in the meantime.
                Handler(looper).postDelayed({
                    if (!locationReceived) {
                        for (callback in callbacks) {
                            callback.get()?.onTimeout()
                        }
                    }
                }, (10 * 1000).toLong())
            } else
                connectClient()
        } catch (e: Exception) {
            CrashLogger.reportException(e)
        }

    }

    /**
     * One override serves both listener interfaces, since each declares
     * onLocationChanged(Location). Example: a fix at 30.05, 31.23 is stored as the strings "30.05"
     * and "31.23" under present_lat and present_lon before observers see it.
     */
    override fun onLocationChanged(loc: Location) {
        locationReceived = true
        // Disarms the LocationManager timeout task so its onPostExecute neither unregisters nor
        // reports a timeout.
        LocationFetcher.timeoutTask?.active = false
        PreferenceStore.putString("present_lat",  ""+loc.getLatitude())
        PreferenceStore.putString("present_lon", ""+loc.getLongitude())
        for (callback in callbacks) {
            val callbackInstance = callback.get()
            callbackInstance?.onLocationChanged(loc)
        }
        // Unsubscribes from both sources after the fix, so updates stop until the next explicit
        // request.
        if (LocationFetcher.locationManager != null) {
            try {
                LocationFetcher.locationManager?.removeUpdates(this)
            } catch (e: SecurityException) {
                e.toString()
            } catch (e: Throwable) {
                CrashLogger.reportException(e)
            }
        }
        apiClient?.removeLocationUpdates(this as com.google.android.gms.location.LocationListener)
    }

    /**
     * Provider state callbacks from the platform listener are accepted but not acted upon.
     */
    override fun onStatusChanged(provider: String, i: Int, extras: Bundle) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {

    }


    companion object {
        const val REQUEST_CODE = 0
    }

}
