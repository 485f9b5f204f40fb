/*
 * The membership detail response: MembershipService parses it and MembershipDetailRepo passes it
 * on inside a Resource.
 */
package com.elnenor.fitsosports.membershipDetail.data

import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable, so a response missing any of these JSON keys still parses and
 * leaves that field null.
 */
data class MembershipDetailData(@Expose @SerializedName("results") val results: List<SnippetResponseData>?,
                                @Expose @SerializedName("header") val header: MembershipDetailHeaderData?,
                                @Expose @SerializedName("footer") val footer: SnippetResponseData?,
                                @Expose @SerializedName("empty_view") val emptyView: SnippetResponseData?
): BaseTrackingData()
