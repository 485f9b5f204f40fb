/*
 * Holds the slot selection page response: a custom header, a footer snippet, slot colour settings
 * and typed items, all read by Gson. It hands the footer and header to shared page code by
 * narrowing their generic payloads to the expected types.
 */
package com.elnenor.fitsosports.academy.slotSelection.data

import com.elnenor.uikit.data.BookingHeaderData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.json.DefaultJsonGenericDataImpl
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import footer.FooterData
import header.HeaderTypeFactory
import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderSnippetData
import app.snippet.data.HeaderTypeProvider

data class LanroVoData(
    @SerializedName("custom_header")
    @Expose
    val customHeader: DefaultJsonGenericDataImpl? = null,

    @SerializedName("footer")
    @Expose
    val footer: SnippetResponseData? = null,

    @SerializedName("slots_config")
    @Expose
    val slotsConfig: SlotsConfigData? = null,

    @SerializedName("items")
    @Expose
    val items: List<LanroVoJsonImpl>? = null
): BaseTrackingData(), FooterDataProvider, HeaderTypeProvider {
    /**
     * Matched by LanroVoJsonDeserialiser against each item's "type" value.
     */
    companion object {
        const val TYPE_CENTER_DETAILS = "center_details"
        const val TYPE_SLOTS = "slots"

    }
    /**
     * Null when the footer is missing or its snippet data is any type other than
     * FooterSnippetType2Data.
     */
    override fun getFooterData(): FooterData? = footer?.snippetData as? FooterSnippetType2Data
    /**
     * A header payload of any other type reaches HeaderTypeFactory as null.
     */
    override fun getHeaderTypeInterface(): HeaderSnippetData? = HeaderTypeFactory.create(customHeader?.data as? BookingHeaderData)
}
