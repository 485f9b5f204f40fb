/*
 * Describes the JSON body of the slot selection response, mapping each snake_case key onto a
 * Kotlin property through Gson's @SerializedName. Every property is nullable, so any section the
 * server omits arrives as null and callers must check it. Slot content lives in items as TabData
 * entries, while the other fields carry the surrounding headers, containers, footers, progress and
 * session info, with tracking fields inherited from BaseTrackingData.
 */
package com.elnenor.fitsosports.bookings.slots

import com.elnenor.uikit.data.BookingHeaderData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.DetailsData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.json.DefaultJsonGenericDataImpl
import com.elnenor.uikit.utils.rv.data.ProgressBarData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys, for example config fills slotsConfig and
 * transition_frequency fills transitionFreq, so searches must use the key string.
 */
data class SlotsResponse(
    @SerializedName("header") @Expose val header: BookingHeaderData?,
    @SerializedName("custom_header") @Expose val customHeader: DefaultJsonGenericDataImpl?,
    @SerializedName("selection_title") @Expose val selectionTitle: TextData?,
    @SerializedName("details_container") @Expose val detailsContainer: DetailsData?,
    @SerializedName("info_container") @Expose val infoContainer: DetailsData?,
    @SerializedName("support_container") @Expose val supportContainer: SnippetResponseData?,
    @SerializedName("config") @Expose val slotsConfig: SlotsConfigData?,
    @SerializedName("items") @Expose val items: ArrayList<TabData>?,
    @SerializedName("footer") @Expose val footerData: SnippetResponseData?,
    @SerializedName("disabled_footer") @Expose val disabledFooterData: SnippetResponseData?,
    @SerializedName("progress_bar_data") @Expose val progressBar: ProgressBarData?,
    @SerializedName("sessions_info") @Expose val sessionInfo: List<SessionData>?,
    @SerializedName("transition_frequency") @Expose val transitionFreq: Int?
) : BaseTrackingData()
