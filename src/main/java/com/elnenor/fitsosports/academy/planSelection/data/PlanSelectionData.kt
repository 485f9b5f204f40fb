/*
 * Gson model for the plan-selection response. It holds the header, result snippets and footer, and
 * exposes header and footer through two provider interfaces.
 */
package com.elnenor.fitsosports.academy.planSelection.data

import com.elnenor.uikit.data.BookingHeaderData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.snippets.SnippetResponseData
import header.HeaderSnippetFactory
import footer.FooterData
import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderSnippetData
import app.snippet.data.HeaderTypeProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PlanSelectionData(
    @Expose @SerializedName("header") val header: BookingHeaderData?,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>?,
    @Expose @SerializedName("footer") val footer: SnippetResponseData?
) : BaseTrackingData(), HeaderTypeProvider, FooterDataProvider {

    /**
     * Builds a new header object on every call and passes a possibly null header straight to
     * HeaderSnippetFactory.
     */
    override fun getHeaderTypeInterface(): HeaderSnippetData = HeaderSnippetFactory.create(header)
    /**
     * Returns null when footer is absent or its snippet data is another type; the safe cast avoids
     * a ClassCastException.
     */
    override fun getFooterData(): FooterData? = footer?.snippetData as? FooterSnippetType2Data
}
