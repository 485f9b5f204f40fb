package com.elnenor.commons.helpers

/** The event's var1 under the name the membership screens use: the device and OS query fragment. */
object GarraniaTrackingUtils {
    @JvmStatic
    fun getTrackingProviders(): String = NetworkUtils.appVersionParams()
}
