/*
 * Gson model of the assessments response, holding the list snippets, a header and a footer
 * snippet. It adapts these to the screen's provider interfaces: the list is passed through
 * unchanged, the header is turned into a HeaderTypeData, and the footer is exposed only when its
 * snippet payload is a FooterSnippetType2Data.
 */
package com.elnenor.fitsosports.assessment.data

import com.elnenor.fitsosports.membership.safetyinfo.data.SafetyInfoHeaderData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.snippets.SnippetResponseData
import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderSnippetData
import app.snippet.data.HeaderTypeProvider
import app.snippet.data.RvResultProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import footer.FooterData
import safetydata.HeaderTypeData
import java.io.Serializable

data class TrialAssesmentData(
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>?,
    @SerializedName("header")
    @Expose
    val header: SafetyInfoHeaderData?,
    @SerializedName("footer")
    @Expose
    val footer: SnippetResponseData?
) : HeaderTypeProvider,
    FooterDataProvider, RvResultProvider, Serializable {
    override fun getHeaderTypeInterface(): HeaderSnippetData? {
        // A null header yields null, so no header data is supplied.
        return header?.let {
            HeaderTypeData(
                ZTextData.create(26, it.title),
                ZTagData.fromTagData(data = it.tagData, defaultTagType = 1),
                null,
                33
            )
        }
    }

    override fun getRvResult() = results

    /**
     * The safe cast gives null for any other snippet payload type, and also when footer itself is
     * null.
     */
    override fun getFooterData(): FooterData? = footer?.snippetData as? FooterSnippetType2Data
}
