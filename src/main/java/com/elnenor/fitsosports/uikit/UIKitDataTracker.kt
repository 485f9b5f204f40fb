/*
 * Routes page analytics events to a tracking provider. Each entry point turns a PageEvent into one
 * dispatch per tracking list that is present. Each dispatch runs through a fresh
 * UIKitDataTrackerProviderImpl along with the tracking type and any per-channel flags and maps.
 */
package com.elnenor.fitsosports.uikit

import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.uikit.uitracking.TrackingData
import app.action.AnalyticsSink
import app.action.JsonParser
import tracking.PageEvent

object UIKitDataTracker : AnalyticsSink, JsonParser {

    /**
     * extraMap goes into the cleverTapMap parameter by position, so only the CleverTap list
     * receives it.
     */
    override fun trackScreen(pageEvent: PageEvent?, trackingType: String, extraMap: Map<String, Any?>?) {
        dispatchTrackingData(pageEvent,trackingType,extraMap,null)
    }

    override fun trackPurchase(pageEvent: PageEvent?, purchaseMap: Map<String, Any?>?, cleverTapMap:Map<String, Any?>?, firebaseMap:Map<String, Any?>?) {
        // Always uses the "tap" tracking type and forwards only the CleverTap and Firebase maps.
        dispatchTrackingData(pageEvent,"tap",cleverTapMap,firebaseMap)
    }

    override fun flush(pageEvent: PageEvent?) {
        // Sends every present list with type "impression" and no extra maps.
        dispatchTrackingData(pageEvent,"impression",null,null)
    }
    override fun isEnabled(): Boolean? {
        // Tracking counts as enabled only while a network connection is available.
        return NetworkUtils.isNetworkAvailable()
    }
    fun dispatchTracking(
        trackingDataList: List<TrackingData>,
        trackingType: String,
        isCleverTap: Boolean = false,
        isFirebaseEvent: Boolean = false,
        isJumboEvent: Boolean = false,
        isAppsFlyerEvent: Boolean = false,
        cleverTapMap: Map<String, Any?>? = null,
        firebaseMap: Map<String, Any?>? = null,
        jumboMap: Map<String, Any?>? = null,
        appsFlyerMap: Map<String, Any?>? = null
    ) {
        // start the tracking coroutine
        UIKitDataTrackerProviderImpl().execute(
            trackingDataList, trackingType,
            isCleverTap, isFirebaseEvent,
            isJumboEvent, isAppsFlyerEvent,
            cleverTapMap, firebaseMap, jumboMap, appsFlyerMap
        )
    }

    /**
     * A null pageEvent sends nothing. Otherwise up to five separate dispatches run, one for each
     * non-null list, and each sets only its own channel flag. The Jumbo and AppsFlyer dispatches
     * never get a map.
     */
    private fun dispatchTrackingData(pageEvent: PageEvent?, trackingType: String,
                                     cleverTapMap:Map<String, Any?>? = null,firebaseMap:Map<String, Any?>? = null,
                                     extraMap:Map<String, Any?>? = null) {
        pageEvent?.trackingDataList?.let { dispatchTracking(it, trackingType) }
        pageEvent?.cleverTapTrackingDataList?.let { dispatchTracking(it, trackingType, isCleverTap = true, cleverTapMap = cleverTapMap) }
        pageEvent?.firebaseTrackingList?.let { dispatchTracking(it, trackingType, isFirebaseEvent = true, firebaseMap = firebaseMap) }
        pageEvent?.jumboTrackingList?.let { dispatchTracking(it, trackingType, isJumboEvent = true) }
        pageEvent?.appsFlyerTrackingDataList?.let { dispatchTracking(it, trackingType, isAppsFlyerEvent = true) }

    }
}
