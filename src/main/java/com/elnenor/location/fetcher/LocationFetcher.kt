/*
 * Holds process-wide location state and starts location requests, choosing between the fused
 * provider and LocationManager. ensureLocation is the entry point: with Play services it asks for
 * permission and checks location settings, and success leads to startLocationRequest and then
 * BaseLocationListener.requestLocation. Without Play services it goes to requestLocationUpdates,
 * which registers the shared listener with every enabled provider and starts a
 * LocationTimeoutTask. The application field must be set before most calls, since several of them
 * dereference it with !!. It also converts fixes and server responses into stored Location records
 * and search list items.
 */
package com.elnenor.location.fetcher

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.AsyncTask
import android.os.Build
import android.provider.Settings
import app.permission.PermissionHelper
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.location.search.LocationRecyclerVM
import com.elnenor.location.storage.Location
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.elnenor.location.fetcher.data.LocationResponseData

object LocationFetcher {
    /**
     * Set by requestLocationUpdates and read by BaseLocationListener and LocationTimeoutTask to
     * remove the listener's updates.
     */
    var locationManager: LocationManager? = null

    /**
     * Only requestLocationUpdates writes these two flags, and it only ever sets them to true.
     */
    var gpsEnabled: Boolean = false
    var networkEnabled: Boolean = false
    var locationListener: BaseLocationListener? = null
    /**
     * The most recent LocationManager timeout; replaced on each request, and its active flag is
     * cleared by a fix or by its replacement.
     */
    var timeoutTask: LocationTimeoutTask? = null
    var lastLocationMode: Int
    val locationRequest: LocationRequest
    /**
     * Must be assigned before checkLocationSettings, startLocationRequest, getLocationMode,
     * hasLocationPermission or ensureLocation, which all dereference it with !!.
     */
    var application: Application? = null

    init {
        // Interval of 1 ms; the fastest interval 1L / 2 is 0 ms
        val fastestInterval = 1L / 2
        locationRequest = LocationRequest.create()
            .setInterval(1L)
            .setFastestInterval(fastestInterval)
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        lastLocationMode = Int.MIN_VALUE
        // A stored value that does not parse as a double is reported instead of failing object
        // initialization.
        try {
            // The stored coordinates are only parsed, not kept
            val lat = PreferenceStore.getString(
                "lat1", "0")!!
                    .toDouble()
            val lon = PreferenceStore.getString("lon1", "0")!!
                .toDouble()
        } catch (e: java.lang.Exception) {
            CrashLogger.reportException(e)
        }
        // Created once here; every request path reuses this instance and its observer list.
        locationListener = BaseLocationListener()
    }

    fun checkLocationSettings(
        activity: Activity?,
        isCalledFromTelr: Boolean
    ) {
        val locationRequest =
            this.locationRequest
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        // Throws if application is unset, before any settings request is made.
        val app = application!!
        // Settings check call issued through the settings client
        val result = LocationServices.getSettingsClient(app).checkLocationSettings(builder.build())
        // Settings already adequate: start the fused request directly; failures are handed to
        // LocationResolutionFailureListener with the same activity and flag.
        result.addOnSuccessListener { startLocationRequest() }
        result.addOnFailureListener(
            LocationResolutionFailureListener(
                isCalledFromTelr,
                activity
            )
        )
    }

    /**
     * Missing fields fall back to 0 for cityId, 0.0 for coordinates and null for the text fields.
     * Example: a null response and null region give a Location at 0.0, 0.0 stamped with the
     * current time and the stored userId, or 0 if none is stored.
     */
    fun mapResponseToLocation(
        response:LocationResponseData?,
        region: Location?
    ): Location {
        val entityName = response?.entityName
        val entityId = response?.entityId
        val entityType = response?.entityType
        val cityId = response?.cityId ?: 0
        val lat = response?.latitude ?: 0.0
        val lon = response?.longitude ?: 0.0
        val addressId = response?.placeId
        val addressType = response?.place?.placeType
        val addressName = response?.place?.placeName
        val address1 = response?.addressLine1
        val address2 = response?.addressLine2
        val lastUpdatedAt = region?.timestamp ?: System.currentTimeMillis()
        val userId = PreferenceStore.getInt("userId", 0)

        return Location(
            latitude = lat,
            longitude = lon,
            addressLine1 = address1,
            addressLine2 = address2,
            timestamp = lastUpdatedAt,
            placeId = addressId,
            placeType = addressType,
            placeName = addressName,
            entityName = entityName,
            entityId = entityId,
            entityType = entityType,
            cityId = cityId,
            userId = userId
        )
    }

    /**
     * Address lines are empty strings, not null, and the timestamp is the time of conversion, not
     * the fix time carried by the platform Location.
     */
    fun toLocation(androidLocation: android.location.Location): Location {
        return Location(
            latitude = androidLocation.getLatitude(),
            longitude = androidLocation.getLongitude(),
            addressLine1 = "",
            addressLine2 = "",
            timestamp = System.currentTimeMillis(),
            userId = PreferenceStore.getInt("userId", 0)
        )
    }

    /**
     * Returns an empty list when the container or its suggestion list is null or empty; otherwise
     * one item per suggestion in the same order, each tagged with the given type and search string
     * and timestamped now because no region is passed.
     */
    fun toRecyclerItems(
        response: LocationResponseData.Companion.LocationSuggestionsContainer?,
        searchString: String,
        type: Int
    ): List<LocationRecyclerVM> {
        val items = ArrayList<LocationRecyclerVM>()
        val locations = response?.locationSuggestions
        if (!locations.isNullOrEmpty()) {
            for (location in locations) {
                val mappedLocation = mapResponseToLocation(location, null)
                items.add(LocationRecyclerVM(type, searchString, mappedLocation))
            }
        }
        return items
    }

    /**
     * Does nothing when there is no listener or the device lacks FEATURE_LOCATION; application
     * must be set, since the !! below sits outside the try.
     */
    fun startLocationRequest() {

        if (locationListener != null) {
            val packageManager = application!!.applicationContext.packageManager
            try {
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION)) {

                    // Connecting first lets requestLocation find a client; if the client is still
                    // null, requestLocation calls connectClient again instead of subscribing.
                    if (locationListener?.apiClient == null) {
                        locationListener?.connectClient()
                    }
                    locationListener?.requestLocation()
                }
            } catch (ex: Exception) {
                CrashLogger.reportException(ex)
            }

        }
    }

    /**
     * Falls back to the platform LocationManager. Each enabled provider is registered with a 1000
     * ms minimum time and 500 m minimum distance, so with GPS and network both enabled the same
     * listener gets fixes from both until the first fix unregisters it.
     */
    fun requestLocationUpdates() {
        try {
            locationManager =
                application?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            val providers = locationManager!!.getProviders(true)
            for (provider in providers) {
                if (provider == LocationManager.GPS_PROVIDER) gpsEnabled =
                    true else if (provider == LocationManager.NETWORK_PROVIDER) {
                    networkEnabled = true
                }
            }
            if (locationListener != null) {
                if (!networkEnabled && !gpsEnabled) {
                    // With no enabled provider, no updates are requested; observers are told at
                    // once that the location is unavailable.
                    locationListener?.notifyLocationUnavailable()
                } else {
                    if (gpsEnabled) locationManager!!.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        1000,
                        500f,
                        locationListener!!
                    )
                    if (networkEnabled) locationManager!!.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        1000,
                        500f,
                        locationListener!!
                    )
                    // The previous task is deactivated before its replacement starts, so only the
                    // newest task can unregister the listener or report a timeout.
                    timeoutTask?.active = false
                    timeoutTask = LocationTimeoutTask()
                    timeoutTask?.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
        } catch (ex: SecurityException) {
            // A SecurityException, as when location permission is missing, is reported to
            // observers as unavailable instead of being logged.
            locationListener?.notifyLocationUnavailable()
        } catch (e: Exception) {
            CrashLogger.reportException(e)
        }
    }


    /**
     * Returns 0 when the setting cannot be found; in the Android settings API 0 is also
     * LOCATION_MODE_OFF, so callers cannot tell the two cases apart.
     */
    fun getLocationMode(): Int {
        var locationMode: Int = 0
        try {
            locationMode = Settings.Secure.getInt(
                application!!.applicationContext.contentResolver,
                Settings.Secure.LOCATION_MODE
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        return locationMode
    }

    fun hasLocationPermission(fineOnly: Boolean): Boolean {
        val context = application!!.applicationContext
        // From API 31 and when fineOnly is false, either fine or coarse permission counts;
        // otherwise only fine does. Example: coarse granted and fine denied on API 33 gives true
        // with fineOnly false and false with fineOnly true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !fineOnly) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Waits five seconds on the thread pool, then on the main thread unregisters the listener from
     * LocationManager and notifies every observer of a timeout, unless active was cleared in the
     * meantime by a fix or by a newer request.
     */
    class LocationTimeoutTask : AsyncTask<Void?, Void?, Void?>() {
        var active = true

        protected override fun doInBackground(vararg params: Void?): Void? {
            try {
                Thread.sleep(5000)
            } catch (e: InterruptedException) {
                CrashLogger.reportException(e)
            }
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            if (active && locationListener != null) {
                if (locationManager != null) {
                    try {
                        locationManager?.removeUpdates(locationListener!!)
                    } catch (e: SecurityException) {
                        e.toString()
                    } catch (e: Exception) {
                        e.toString()
                    }
                }
                for (observer in locationListener!!.callbacks) {
                    val callbackInstance: LocationObserver? = observer.get()
                    callbackInstance?.onTimeout()
                }

            }
        }
    }

    /**
     * With Play services, nothing further happens unless an activity is given and
     * PermissionHelper.requestLocationPermission returns true, and only then does the settings
     * check follow. Without Play services the LocationManager path is used with no permission
     * request here, and a SecurityException there is reported as unavailable.
     */
    fun ensureLocation(
        activity: Activity?,
        isCalledFromTelr: Boolean
    ) {
        // Throws when application is unset, outside the try below.
        val context =  application?.applicationContext!!
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            try {
                if (activity != null && PermissionHelper.requestLocationPermission(
                        activity,
                        isCalledFromTelr
                    )
                ) {
                    checkLocationSettings(
                        activity,
                        isCalledFromTelr
                    )
                }
            } catch (e: Throwable) {
                CrashLogger.reportException(e)
            }
        } else
            requestLocationUpdates()
    }
}
