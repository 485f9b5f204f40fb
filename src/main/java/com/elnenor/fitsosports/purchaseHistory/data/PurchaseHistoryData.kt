/*
 * Gson model of the purchase history response: a list of snippet results, an optional header, a
 * postback string and a has-more flag for paging, and a snippet for the empty state. Every field
 * is nullable, so missing JSON keys come through as null.
 */
package com.elnenor.fitsosports.purchaseHistory.data

import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PurchaseHistoryData(
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>?,

    @SerializedName("header")
    @Expose
    val header: HeaderData?,

    @SerializedName("postback_params")
    @Expose
    val postBackParam: String?,

    @SerializedName("has_more")
    @Expose
    val hasMore: Boolean?,

    @SerializedName("empty_view")
    @Expose
    val emptyView: SnippetResponseData?
): Serializable
