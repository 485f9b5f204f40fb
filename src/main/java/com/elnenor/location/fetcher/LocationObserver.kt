/*
 * Callbacks through which BaseLocationListener and LocationTimeoutTask report fixes, timeouts,
 * needed resolution, unavailability and errors.
 */
package com.elnenor.location.fetcher

import android.location.Location

interface LocationObserver {
    fun onLocationRequestStarted()
    fun onLocationChanged(location: Location)
    fun onResolutionRequired()
    fun onLocationUnavailable()
    fun onError(errorAddress: String?)
    fun onTimeout()
}
