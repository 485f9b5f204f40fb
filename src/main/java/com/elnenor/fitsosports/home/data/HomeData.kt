/*
 * Describes one home page response as Gson reads it, carrying result snippets, header, footer,
 * filter info, an empty view, a popup, an unread notification count and paging data. It also
 * serves as a BookingsResponse through its overridden fields.
 */
package com.elnenor.fitsosports.home.data

import com.elnenor.fitsosports.bookings.BookingsResponse
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.pills.FilterInfo
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * hasMore, postBackParams and previousSearchParams override BookingsResponse members. hasMore
 * defaults to false, and header and pageType default to null, while Kotlin callers must pass every
 * other field; the empty_view key fills errorView.
 */
class HomeData(
    @Expose @SerializedName("total_results") val totalResults: String?,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>?,
    @Expose @SerializedName("has_more") override val hasMore: Boolean = false,
    @Expose @SerializedName("footer") val footer: SnippetResponseData?,
    @Expose @SerializedName("filter_info") val filterInfo: FilterInfo?,
    @Expose @SerializedName("empty_view") val errorView: SnippetResponseData?,
    @Expose @SerializedName("postback_params") override val postBackParams: String?,
    @Expose @SerializedName("previous_search_params") override val previousSearchParams: String?,
    @Expose @SerializedName("unread_notification_count") val unreadNotificationCount: Int?,
    @Expose @SerializedName("popup") val popupData: AlertData?,
    @Expose @SerializedName("header") val header: SnippetResponseData? = null,
    @Expose @SerializedName("page_type") val pageType: String? = null
) : BaseTrackingData(), BookingsResponse
