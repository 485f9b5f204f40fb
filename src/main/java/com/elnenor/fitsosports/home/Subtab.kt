/*
 * Holds one subtab as Gson reads it from JSON, each field filled from the key in its
 * SerializedName. The raw page_type string stays private and is read only through getPageType,
 * which turns it into an enum.
 */
package com.elnenor.fitsosports.home

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.onboarding.model.WebViewData

class Subtab : BaseTrackingData() {
    @SerializedName("page_type")
    @Expose
    private var pageType: String = ""

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("icon")
    @Expose
    var icon: String = ""

    @SerializedName("extra_data")
    @Expose
    var extraData: WebViewData? = null

    @SerializedName("search_params")
    @Expose
    var searchParams: HashMap<String, String>? = null

    @SerializedName("generic_params")
    @Expose
    var genericParams: String? = null

    @SerializedName("left_image_data")
    @Expose
    var leftImageData: ImageData? = null

    @SerializedName("right_image_data")
    @Expose
    var rightImageData: ImageData? = null

    /**
     * Unlike the other fields, it has no SerializedName or Expose annotation; it starts as false,
     * though its type also allows null.
     */
    var shouldShowGoldToggle: Boolean? = false

    /**
     * valueOf needs an exact, case-sensitive match with a constant name, and it throws on any
     * unknown value; the catch turns that into PAGE_INVALID.
     */
    fun getPageType(): PageTypeEnum {
        return try {
            PageTypeEnum.valueOf(pageType)
        } catch (e: IllegalArgumentException) {
            PageTypeEnum.PAGE_INVALID
        }
    }

    /**
     * Returns the track id from extraData, or an empty string when extraData or its trackId is
     * null.
     */
    fun getTriggerIdentifier(): String {
        return extraData?.trackId ?: ""
    }
}
