/*
 * Models a sports listing reply: result snippets, a footer, an optional header and custom header,
 * and progress bar data. It also carries the has_more and postback fields that BookingsResponse
 * requires, and BaseTrackingData is its base class.
 */
package com.elnenor.fitsosports.bookingSlots.data

import com.elnenor.uikit.data.BookingHeaderData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.json.DefaultJsonGenericDataImpl
import com.elnenor.uikit.utils.rv.data.ProgressBarData
import com.elnenor.fitsosports.bookings.BookingsResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * header and customHeader default to null only for Kotlin callers. Gson builds this class without
 * calling its constructor, so any absent key, these included, stays null.
 */
class SportsData(
    @SerializedName("results") @Expose val results: List<SnippetResponseData>?,
    @SerializedName("footer") @Expose val footer: SnippetResponseData?,
    @SerializedName("header") @Expose val header: BookingHeaderData? = null,
    @SerializedName("custom_header") @Expose val customHeader: DefaultJsonGenericDataImpl? = null,
    @SerializedName("progress_bar_data") @Expose val progressData : ProgressBarData?,
    @SerializedName("has_more") @Expose override val hasMore: Boolean?,
    @SerializedName("postback_params") @Expose override val postBackParams: String?,
    @SerializedName("previous_search_params") @Expose override val previousSearchParams: String?
) : BaseTrackingData(), BookingsResponse
