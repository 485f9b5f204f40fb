/*
 * Holds one home tab as Gson reads it from JSON, including its colours, images, badge checksum,
 * guided tour, search and location flags and its list of Subtab entries. The raw id string is
 * turned into TabEnum by getIdEnum, which falls back to TAB_TYPE_INVALID.
 */
package com.elnenor.fitsosports.home

import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.onboarding.model.GuidedTourData
import app.onboarding.model.ImageSet

open class Tab : BaseTrackingData() {
    @SerializedName("id")
    @Expose
    var id: String = ""

    @SerializedName("track_id")
    @Expose
    var trackId: String = ""

    @SerializedName("title")
    @Expose
    var title: String = ""

    /**
     * Declared val, so Kotlin code cannot reassign it; its value comes from the accessibility_text
     * key.
     */
    @SerializedName("accessibility_text")
    @Expose
    val contentDescription: String = ""

    @SerializedName("images")
    @Expose
    var images: ImageSet? = null

    @SerializedName("active_state_color")
    @Expose
    var activeStateColor: String? = null

    @SerializedName("inactive_state_color")
    @Expose
    var inactiveStateColor: String? = null

    @SerializedName("subtabs")
    @Expose
    var subtabs: List<Subtab>? = null

    @SerializedName("tag")
    @Expose
    var tag: TagData? = null

    @SerializedName("badge_checksum")
    @Expose
    var badgeChecksum: String? = null
        /**
         * Outside code can read the checksum but not set it, and nothing in this class sets it, so
         * its value comes from the badge_checksum key.
         */
        private set

    @SerializedName("guided_tour")
    @Expose
    var guidedTour: GuidedTourData? = null

    @SerializedName("should_hide_search")
    @Expose
    var shouldHideSearch: Boolean = false

    @SerializedName("should_hide_location")
    @Expose
    var shouldHideLocation: Boolean = false

    /**
     * valueOf needs an exact, case-sensitive match with a TabEnum name; an unknown id throws
     * IllegalArgumentException, which is caught to return TAB_TYPE_INVALID.
     */
    fun getIdEnum(): TabEnum {
        return try {
            TabEnum.valueOf(id)
        } catch (e: IllegalArgumentException) {
            TabEnum.TAB_TYPE_INVALID
        }
    }
}
