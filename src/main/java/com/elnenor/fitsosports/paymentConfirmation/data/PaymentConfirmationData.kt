/*
 * Gson model of a payment confirmation response: background image, header, footer snippet and
 * result snippets. It exposes these through the header, footer and result provider interfaces so
 * shared screen code can read them.
 */
package com.elnenor.fitsosports.paymentConfirmation.data

import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderSnippetData
import app.snippet.data.HeaderTypeProvider
import app.snippet.data.RvResultProvider
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import footer.FooterData

data class PaymentConfirmationData (
        @SerializedName("bg_image")
        @Expose
        val bgImage: ImageData? = null,
        @SerializedName("header")
        @Expose
        val endButtonHeader: EndButtonHeaderData? = null,
        @SerializedName("footer")
        @Expose
        val footer: SnippetResponseData? = null,
        @SerializedName("results")
        @Expose
        val results: ArrayList<SnippetResponseData>? = null): BaseTrackingData(), HeaderTypeProvider, FooterDataProvider, RvResultProvider{
        /**
         * Hands the parsed "header" object to callers as the header interface.
         */
        override fun getHeaderTypeInterface(): HeaderSnippetData? = endButtonHeader
        override fun getRvResult(): List<SnippetResponseData>? = results
        /**
         * Returns the footer only when its snippet data is a FooterSnippetType2Data. A missing
         * footer, or any other type, yields null.
         */
        override fun getFooterData(): FooterData? = (footer?.snippetData as? FooterSnippetType2Data)
    }
