/*
 * Holds a Gson-decoded refund screen payload made of a header, a list of result snippets and a
 * footer snippet. It hands each part out through the three provider interfaces it implements. Any
 * field missing from the JSON stays null, and the getters pass that null on.
 */
package com.elnenor.fitsosports.refund

import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import footer.FooterData
import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderSnippetData
import app.snippet.data.HeaderTypeProvider
import app.snippet.data.RvResultProvider

data class RefundResponse(
    @Expose @SerializedName("header") val headerData: TitleRvData? = null,
    @Expose @SerializedName("results") val results: ArrayList<SnippetResponseData>? = null,
    @Expose @SerializedName("footer") val footer: SnippetResponseData? = null
) : BaseTrackingData(), HeaderTypeProvider, RvResultProvider, FooterDataProvider {

    override fun getHeaderTypeInterface(): HeaderSnippetData? {
        return headerData
    }

    override fun getRvResult(): List<SnippetResponseData>? {
        return results
    }

    override fun getFooterData(): FooterData? {
        // The footer is a generic snippet, so its data is returned only when it is a FooterData;
        // any other snippet type or a null footer gives null.
        return footer?.snippetData as? FooterData
    }
}
