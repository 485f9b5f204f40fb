/*
 * Gson model for a refer-and-earn response holding an optional header and a list of snippets,
 * exposed to shared screen code through the header and footer provider interfaces.
 */
package com.elnenor.fitsosports.referral.data

import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import footer.FooterData
import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderSnippetData
import app.snippet.data.HeaderTypeProvider

data class ReferAndEarnData(
    @SerializedName("header") @Expose val header: HeaderData?,
    @SerializedName("results") @Expose val results: List<SnippetResponseData>?
) : BaseTrackingData(), HeaderTypeProvider, FooterDataProvider {
    /**
     * Always null, so footer consumers get nothing from this response.
     */
    override fun getFooterData(): FooterData? {
        return null
    }

    /**
     * Returns the parsed header as is, so it is null when the JSON has no "header" key.
     */
    override fun getHeaderTypeInterface(): HeaderSnippetData? {
        return header
    }
}
