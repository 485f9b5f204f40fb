/*
 * Top-level Gson model of the booking detail page, grouping its header, booking, players, floating
 * view, actions and snippet results under separate JSON keys.
 */
package com.elnenor.fitsosports.bookingDetail.data

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.torlaNia.bottomSticky.BottomStickyData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a response missing any section still parses. Note that
 * players_detail fills playersData and floating_view fills bottomStickyData.
 */
data class BookingDetailData(
    @SerializedName("header")
    @Expose
    val header: PageHeaderData?,
    @SerializedName("booking_detail")
    @Expose
    val bookingDetail: BookingData?,
    @SerializedName("players_detail")
    @Expose
    val playersData: PlayersList?,
    @SerializedName("floating_view")
    @Expose
    val bottomStickyData: BottomStickyData?,
    @SerializedName("action_list")
    @Expose
    val actionList: List<ActionItemData>?,
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>?
) : BaseTrackingData()
