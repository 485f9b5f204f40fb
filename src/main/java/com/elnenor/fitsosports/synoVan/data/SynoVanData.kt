/*
 * Gson model of a screen response with a header, a footer snippet and a list of result snippets.
 * It serves the header directly as the header type. It serves the footer only when that snippet's
 * data is the type 2 footer.
 */
package com.elnenor.fitsosports.synoVan.data

import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import footer.FooterData
import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderSnippetData
import app.snippet.data.HeaderTypeProvider

data class SynoVanData(
        @Expose
        @SerializedName("header")
        val header: HeaderData?,
        @Expose
        @SerializedName("footer")
        val footer: SnippetResponseData?,
        @Expose
        @SerializedName("results")
        val results: List<SnippetResponseData>?
) : BaseTrackingData(), HeaderTypeProvider, FooterDataProvider {

        override fun getHeaderTypeInterface(): HeaderSnippetData?
                = header

        /**
         * Returns null when there is no footer or when its snippetData is any other type.
         */
        override fun getFooterData(): FooterData?
                = (footer?.snippetData as? FooterSnippetType2Data)


}
