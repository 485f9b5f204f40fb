/*
 * Gson-mapped bookings page holding a header, footer, empty view, filters, and separate upcoming
 * and past BookingList sections.
 */
package com.elnenor.fitsosports.bookingsList.data

import com.elnenor.uikit.data.BookingHeaderData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * hasMore ends up false when the JSON lacks it. Either the Kotlin default applies, or Gson leaves
 * the primitive boolean at false.
 */
data class BookingsListData(
    @SerializedName("header") @Expose val header: BookingHeaderData?,
    @SerializedName("footer") @Expose val footer: SnippetResponseData?,
    @SerializedName("empty_view") @Expose val emptyView: SnippetResponseData?,
    @SerializedName("filters") @Expose val filters: List<Filters>?,
    @SerializedName("upcoming_bookings") @Expose val upComingsList: BookingList?,
    @SerializedName("past_bookings") @Expose val pastList: BookingList?,
    @SerializedName("postback_params") @Expose val postBackParams: String?,
    @SerializedName("has_more") @Expose val hasMore: Boolean = false
) : Serializable
