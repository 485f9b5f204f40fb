/*
 * Gson-mapped base for booking responses that extends BaseTrackingData and fills the three
 * BookingsResponse paging fields from their JSON keys.
 */
package com.elnenor.fitsosports.bookings

import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseGarraniaResponseImpl : BaseTrackingData(), BookingsResponse {

    @SerializedName("postback_params")
    @Expose
    override val postBackParams: String? = null

    /**
     * Stays null if has_more is absent, which differs from false.
     */
    @SerializedName("has_more")
    @Expose
    override val hasMore: Boolean? = null

    @SerializedName("previous_search_params")
    @Expose
    override val previousSearchParams: String? = null
}
