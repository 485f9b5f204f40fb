/*
 * Holds the parsed center-selection response, which Gson fills from the JSON keys given in the
 * annotations. The footer and custom header are exposed through the provider interfaces by
 * narrowing the generic snippet payloads to their concrete types.
 */
package com.elnenor.fitsosports.academy.centerSelection.data

import com.elnenor.fitsosports.bookings.BaseGarraniaResponseImpl
import com.elnenor.uikit.data.BookingHeaderData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.json.DefaultJsonGenericDataImpl
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import footer.FooterData
import header.BookingHeaderSnippet
import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderSnippetData
import app.snippet.data.HeaderTypeProvider

data class AcademyCenterData(
    @SerializedName("results") @Expose val results: List<SnippetResponseData>?,
    @SerializedName("footer") @Expose val footer: SnippetResponseData?,
    @SerializedName("custom_header") @Expose val customHeader: DefaultJsonGenericDataImpl?,
    @SerializedName("empty_view") @Expose val emptyView: SnippetResponseData?
): BaseGarraniaResponseImpl(), FooterDataProvider, HeaderTypeProvider {
    override fun getFooterData(): FooterData? {
        // Gives null when there is no footer or its payload is not a FooterSnippetType2Data,
        // because the safe cast yields null instead of throwing.
        return footer?.snippetData as? FooterSnippetType2Data
    }

    override fun getHeaderTypeInterface(): HeaderSnippetData? {
        // A header is built only when the custom header payload is BookingHeaderData.
        return (customHeader?.data as? BookingHeaderData)?.let { BookingHeaderSnippet.from(it) }

    }
}
