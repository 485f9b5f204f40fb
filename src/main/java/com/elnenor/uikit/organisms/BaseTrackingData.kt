/*
 * Base for snippet models that carry lists of tracking entries for several trackers, read from
 * JSON by Gson through the serialized names. Two methods take in another object's entries: the add
 * method appends to the lists already held, while the save method replaces them, and both also
 * take its tracked flag. A companion factory builds a separate instance from given lists.
 */
package com.elnenor.uikit.organisms

import com.elnenor.uikit.uitracking.TrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tracking.PageEvent
import java.io.Serializable

/**
 * Adds tracking data support to any snippet.
 */
abstract class BaseTrackingData : PageEvent, Serializable {

    companion object {
        /**
         * @return tracking data object holding the given tracking lists
         */
        fun getBaseTrackingDataObject(
            trackingData: List<TrackingData>?,
            cleverTapTrackingData: List<TrackingData>?,
            appsFlyerTrackingData: List<TrackingData>?,
            firebaseTracking: List<TrackingData>?,
            tracked: Boolean,
        ): BaseTrackingData = object : BaseTrackingData() {
            // The jumbo list has no parameter here, so it stays null on objects built by this
            // factory.
            override var trackingDataList: List<TrackingData>? = trackingData
            override var cleverTapTrackingDataList: List<TrackingData>? = cleverTapTrackingData
            override var appsFlyerTrackingDataList: List<TrackingData>? = appsFlyerTrackingData
            override var firebaseTrackingList: List<TrackingData>? = firebaseTracking
            override var isTracked: Boolean = tracked
        }
    }

    /**
     * The alternate name lets JSON that uses the key tracking fill this list too.
     */
    @SerializedName(value = "tracking_data", alternate = ["tracking"])
    @Expose
    override var trackingDataList: List<TrackingData>? = null

    @SerializedName("clever_tap_tracking")
    @Expose
    override var cleverTapTrackingDataList: List<TrackingData>? = null

    @SerializedName("firebase_tracking")
    @Expose
    override var firebaseTrackingList: List<TrackingData>? = null

    @SerializedName("jumbo_tracking")
    @Expose
    override var jumboTrackingList: List<TrackingData>? = null

    @SerializedName("apps_flyer_tracking")
    @Expose
    override var appsFlyerTrackingDataList: List<TrackingData>? = null

    override var isTracked: Boolean = false

    /**
     * @param baseTrackingData object from which tracking data has to be merged
     */
    fun extractAndAddBaseTrackingData(baseTrackingData: BaseTrackingData) {
        // After merging, each list is non-null, possibly empty, and keeps duplicates; the flag is
        // overwritten, not combined.
        trackingDataList =
            mergeTrackingDataLists(trackingDataList, baseTrackingData.trackingDataList)
        cleverTapTrackingDataList =
            mergeTrackingDataLists(cleverTapTrackingDataList, baseTrackingData.cleverTapTrackingDataList)
        firebaseTrackingList =
            mergeTrackingDataLists(firebaseTrackingList, baseTrackingData.firebaseTrackingList)
        jumboTrackingList =
            mergeTrackingDataLists(jumboTrackingList, baseTrackingData.jumboTrackingList)
        appsFlyerTrackingDataList =
            mergeTrackingDataLists(appsFlyerTrackingDataList, baseTrackingData.appsFlyerTrackingDataList)
        isTracked = baseTrackingData.isTracked
    }

    /**
     * @param baseTrackingData object from which tracking data has to be copied
     */
    fun extractAndSaveBaseTrackingData(baseTrackingData: BaseTrackingData) {
        // Copies references, so a null list in the source clears the list here and both objects
        // share the same list instances.
        trackingDataList = baseTrackingData.trackingDataList
        cleverTapTrackingDataList = baseTrackingData.cleverTapTrackingDataList
        firebaseTrackingList = baseTrackingData.firebaseTrackingList
        jumboTrackingList = baseTrackingData.jumboTrackingList
        appsFlyerTrackingDataList = baseTrackingData.appsFlyerTrackingDataList
        isTracked = baseTrackingData.isTracked
    }

    /**
     *
     * @param list1 list whose elements come first
     * @param list2 list whose elements are appended after those of [list1]
     * @return merged version of different tracking type list from multiple models
     */
    private fun mergeTrackingDataLists(
        list1: List<TrackingData>?,
        list2: List<TrackingData>?
    ): List<TrackingData> {
        // For example, [a, b] with null gives [a, b], and null with null gives an empty list,
        // never null.
        val newList = mutableListOf<TrackingData>()
        list1?.let {
            newList.addAll(it)
        }
        list2?.let {
            newList.addAll(it)
        }

        return newList
    }

    fun isTrackingDataEmpty(): Boolean {
        // The jumbo list is not checked, so an object with only jumbo entries counts as empty.
        return (this.trackingDataList.isNullOrEmpty() &&
                this.cleverTapTrackingDataList.isNullOrEmpty() &&
                this.appsFlyerTrackingDataList.isNullOrEmpty() &&
                this.firebaseTrackingList.isNullOrEmpty())
    }

    /**
     * Neither click nor impression tracking is disabled by default.
     */
    override fun disableClickTracking() = false
    override fun disableImpressionTracking() = false
}
