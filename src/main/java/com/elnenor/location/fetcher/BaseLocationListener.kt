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
import androidx.appcompat.widget.p0_2
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.logging.CrashLogger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.location.j0_2
import com.google.android.gms.internal.location.k0_2
import com.google.android.gms.internal.location.n0_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import eh.f_2
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Fans results from the fused-location client and from LocationManager out to the registered
 * observers. It reads its state back through the LocationFetcher singleton.
 */
class BaseLocationListener: GoogleApiClient.OnConnectionFailedListener,
    GoogleApiClient.ConnectionCallbacks,
    LocationListener, f_2<LocationSettingsResult>,
    mi.b_2 {

    /**
     * Observers are held weakly, so registering one never keeps it alive. A cleared reference is
     * skipped when notifying but stays in the list. Copy-on-write lets an observer add or remove
     * itself while a notify loop is running.
     */
    val callbacks: CopyOnWriteArrayList<WeakReference<LocationObserver>> by lazy {
        CopyOnWriteArrayList<WeakReference<LocationObserver>>()
    }

    var active: Boolean = false
    var locationReceived = false;
    var apiClient: GoogleApiClient? = null

    init {

        val builder = LocationSettingsRequest.Builder()
        builder.b = true
        val locationRequest = createLocationRequest()
        builder.a.add(locationRequest)
        LocationSettingsRequest(builder.a, builder.b, false, null)
    }

    /**
     * On a failed connection, fall back to the LocationManager providers.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        LocationFetcher.requestLocationUpdates()
    }

    override fun onConnected(bundle: Bundle?) {
        try {
            val packageManager = LocationFetcher.application?.packageManager
            // && binds tighter than ||, so this returns when packageManager is null or when none
            // of the three location features is present.
            if (packageManager == null || !packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION)
                && !packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)
                && !packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_NETWORK)
            ) {
                return
            }

            val client = apiClient
            val lastKnownLocation = if (client != null && client.k()) (mi.c_2.b as n0_2).a(client) else null
            if (lastKnownLocation != null) {
                // getInt without a default throws SettingNotFoundException when the setting is
                // absent; the generic catch below reports it.
                val locationMode = Settings.Secure.getInt(
                    LocationFetcher.application?.contentResolver,
                    Settings.Secure.LOCATION_MODE
                )
                // A cached fix is delivered only when the mode is neither off (0) nor sensors-only
                // (1). In those two modes it is dropped and no updates are requested.
                if (locationMode != 0 && locationMode != 1) {
                    this.onLocationChanged(lastKnownLocation)
                }
            } else {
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
     * Synchronized on this listener so concurrent callers build clients one at a time. Each call
     * that passes the feature check still replaces apiClient.
     */
    @Synchronized
    fun connectClient() {
        if (LocationFetcher.application?.applicationContext != null &&
            LocationFetcher.application?.applicationContext?.packageManager != null &&
            LocationFetcher.application?.applicationContext?.packageManager?.hasSystemFeature(
                    PackageManager.FEATURE_LOCATION
                ) == true
        ) {
            val builder = GoogleApiClient.Builder(
                LocationFetcher.application?.applicationContext!!
            )
            // The same instance goes into both builder lists because it implements both connection
            // interfaces.
            Preconditions.checkNotNull(this, "Listener must not be null")
            builder.n.add(this)
            Preconditions.checkNotNull(this, "Listener must not be null")
            builder.o.add(this)
            builder.a(mi.c_2.a)
            apiClient = builder.b()
            apiClient?.a()

        }
    }

    /**
     * Worked numbers: the interval is 50000 ms. The derived fastest interval, 50000 / 6.0 = 8333
     * ms, is then overwritten with 2000 ms.
     */
    fun createLocationRequest(): LocationRequest {
        val mLocationRequest = LocationRequest()
        mLocationRequest.w = true
        mLocationRequest.H(102)
        // Interval of 50 seconds; the fastest interval follows it until set explicitly
        LocationRequest.e0(50000L)
        mLocationRequest.b = 50000L
        if (!mLocationRequest.d) {
            mLocationRequest.c = (50000L / 6.0).toLong()
        }
        // Fastest interval of 2 seconds
        LocationRequest.e0(2000L)
        mLocationRequest.d = true
        mLocationRequest.c = 2000L
        return mLocationRequest
    }

    /**
     * A null result, or a status code not listed here, does nothing.
     */
    override fun a(locationSettingsResult: LocationSettingsResult?) {
        when (locationSettingsResult?.a?.b) {
            LocationSettingsStatusCodes.SUCCESS -> requestLocation()
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                for (callback in callbacks) {
                    val callbackInstance = callback.get()
                    callbackInstance?.onResolutionRequired()
                }

                try {
                    // Only in sensors-only mode (1) does this also start LocationManager updates.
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
                    callbackInstance?.onError("locationSettingsInadequate")
                }

            }
        }
    }


    /**
     * An observer that is already registered (compared with equals) is not added twice.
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

    /**
     * Only notifies while active is true.
     */
    fun notifyLocationRequestStarted() {
        if (active) {
            for (callback in callbacks) {
                val callbackInstance = callback.get()
                callbackInstance?.onLocationRequestStarted()
            }
        }
    }

    /**
     * Removes only the first match. The loop breaks right after removeAt, so the shifted indices
     * are never read.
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

    /**
     * Needs a Looper thread. Off one, the precondition throws and is reported, and no timeout is
     * scheduled.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        apiClient?.k()
        try {
            if (apiClient != null && apiClient!!.k()) {
                // Cleared before each request; onLocationChanged sets it back to true.
                locationReceived = false
                val client = apiClient
                if (client != null) {
                    val fusedLocationApi = mi.c_2.b
                    val locationRequest = createLocationRequest()
                    Objects.requireNonNull(fusedLocationApi as n0_2)
                    Preconditions.checkNotNull(
                        Looper.myLooper(),
                        "Calling thread must be a prepared Looper thread."
                    )
                    client.g(j0_2(client, locationRequest, this))
                }
                // Without a Looper on this thread, the function returns before posting the delayed
                // runnable.
                val mainHandler = Handler(Looper.myLooper() ?: return)
                val myRunnable = p0_2(this)
                // 10 * 1000 = 10000 ms delay.
                mainHandler.postDelayed(myRunnable, (10 * 1000).toLong())
            } else
                apiClient?.a()
        } catch (e: Exception) {
            CrashLogger.reportException(e)
        }

    }

    /**
     * The timeout is disabled first, so a LocationTimeoutTask that finishes later will not call
     * onTimeout for a request that already got a fix.
     */
    override fun onLocationChanged(loc: Location) {
        locationReceived = true
        LocationFetcher.timeoutTask?.active = false
        // String concatenation uses Double.toString, so 12.5 is stored as "12.5".
        PreferenceStore.putString("present_lat",  ""+loc.getLatitude())
        PreferenceStore.putString("present_lon", ""+loc.getLongitude())
        for (callback in callbacks) {
            val callbackInstance = callback.get()
            callbackInstance?.onLocationChanged(loc)
        }
        if (LocationFetcher.locationManager != null) {
            try {
                // One-shot delivery: LocationManager updates stop after the first fix. A
                // SecurityException here is swallowed.
                LocationFetcher.locationManager?.removeUpdates(this)
            } catch (e: SecurityException) {
                e.toString()
            } catch (e: Throwable) {
                CrashLogger.reportException(e)
            }
        }
        val client = apiClient
        if (client != null && client.k()) {
            Objects.requireNonNull(mi.c_2.b as n0_2)
            client.g(k0_2(client, this))
        }
    }

    override fun onStatusChanged(provider: String, i: Int, extras: Bundle) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {

    }

    override fun onConnectionSuspended(i: Int) {
        apiClient?.a()
    }

    companion object {
        const val REQUEST_CODE = 0
    }

}
