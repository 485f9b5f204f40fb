/*
 * Top-level response for the safety info flow, holding the list of pages and pageIndex, an Int
 * that stays null when the key is missing.
 */
package com.elnenor.fitsosports.membership.safetyinfo.data

import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SafetyInfoData : BaseTrackingData() {
    @Expose
    @SerializedName("safety_info_pages")
    val safetyInfo: List<SafetyInfoPageData>? = null

    @Expose
    @SerializedName("page_index")
    val pageIndex: Int? = null
}
