/*
 * Page tracking contract: five separate lists of tracking data, an isTracked flag and checks that
 * turn off click or impression tracking.
 */
package tracking

import com.elnenor.uikit.uitracking.TrackingData

interface PageEvent {
    var trackingDataList: List<TrackingData>?
    var cleverTapTrackingDataList: List<TrackingData>?
    var firebaseTrackingList: List<TrackingData>?
    var jumboTrackingList: List<TrackingData>?
    var appsFlyerTrackingDataList: List<TrackingData>?
    var isTracked: Boolean

    fun disableClickTracking(): Boolean

    fun disableImpressionTracking(): Boolean
}
