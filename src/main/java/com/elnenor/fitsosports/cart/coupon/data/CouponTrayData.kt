/*
 * Holds a coupon tray response as Gson maps it from JSON: a header, snippet results, bottom button
 * states and sections, each nullable. It hands the bottom button states out as footer data and the
 * header as a header snippet.
 */
package com.elnenor.fitsosports.cart.coupon.data

import com.elnenor.uikit.data.BookingHeaderData
import com.elnenor.uikit.data.BottomButtonStates
import com.elnenor.uikit.data.action.SectionJsonImpl
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderSnippetData
import app.snippet.data.HeaderTypeProvider
import footer.FooterData
import mapper.HeaderTypeMapper

data class CouponTrayData(
    @SerializedName("header") @Expose val header: BookingHeaderData?,
    @SerializedName("results") @Expose val results: List<SnippetResponseData>?,
    @SerializedName("bottom_button_states") @Expose val bottomButtonStates: BottomButtonStates?,
    @SerializedName("sections") @Expose val sections: List<SectionJsonImpl>?
) : BaseTrackingData(),
    FooterDataProvider,
    HeaderTypeProvider {
    /**
     * The bottom button states are returned unchanged as the footer, so a null value means no
     * footer.
     */
    override fun getFooterData(): FooterData? =
        bottomButtonStates
    /**
     * A null header gives null without calling the mapper.
     */
    override fun getHeaderTypeInterface(): HeaderSnippetData? =
        header?.let { HeaderTypeMapper.toHeaderSnippet(it) }
}
