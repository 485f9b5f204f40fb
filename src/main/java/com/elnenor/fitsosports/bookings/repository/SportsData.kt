/*
 * Models one page of bookings data as Gson maps it from JSON: a page header, result snippets,
 * surrounding snippets, and paging and tracking fields. Every field except hasMore is nullable, so
 * an absent key leaves null, while a missing "has_more" reads as false. hasMore, postBackParams
 * and previousSearchParams override BookingsResponse members, so code typed against that interface
 * reads them.
 */
package com.elnenor.fitsosports.bookings.repository

import com.elnenor.fitsosports.bookings.BookingsResponse
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import sportsdata.StickyHeaderData

/**
 * Renaming a property keeps the JSON mapping, but changing a SerializedName key leaves that field
 * unfilled.
 */
data class SportsData(
    @SerializedName("page_header")
    @Expose
    val pageHeaderData: PageHeaderData?,
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>?,
    @SerializedName("footer")
    @Expose
    val footer: SnippetResponseData?,
    @SerializedName("sticky_header")
    @Expose
    val stickyHeaderData: StickyHeaderData?,
    @SerializedName("header")
    @Expose
    val header: SnippetResponseData?,
    @SerializedName("has_more")
    @Expose
    override val hasMore: Boolean,
    @SerializedName("postback_params")
    @Expose
    override val postBackParams: String?,
    @SerializedName("response_time")
    @Expose
    val responseTime: String?,
    @SerializedName("previous_search_params")
    @Expose
    override val previousSearchParams: String?,
    @SerializedName("empty_view")
    @Expose
    val emptyView: SnippetResponseData?
) : BaseTrackingData(), BookingsResponse
