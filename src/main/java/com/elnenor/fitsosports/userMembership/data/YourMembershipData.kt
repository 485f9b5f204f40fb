/*
 * Describes the membership screen response that Gson fills in. It holds a list of snippet results,
 * an optional header, footer and empty-state snippet, and a has-more flag. The tracking fields
 * come from BaseTrackingData.
 */
package com.elnenor.fitsosports.userMembership.data

import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YourMembershipData(
    @SerializedName("results") @Expose val results: List<SnippetResponseData>?,
    @SerializedName("header") @Expose val header: HeaderData?,
    @SerializedName("has_more") @Expose val hasMore: Boolean?,
    @SerializedName("footer") @Expose val footer: SnippetResponseData?,
    @SerializedName("empty_view") @Expose val emptyView: SnippetResponseData?
) : BaseTrackingData()
