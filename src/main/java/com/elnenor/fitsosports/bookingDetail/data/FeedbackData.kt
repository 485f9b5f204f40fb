/*
 * Gson model for the feedback screen: header, footer, booking and center info, input field, tag
 * pills and rating data. It also derives the matching rating config from the rating data.
 */
package com.elnenor.fitsosports.bookingDetail.data

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.PillsConfigData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * backAction is the only mutable, defaulted property, so it can be left out when constructing and
 * set later. ratingConfigData picks the first rating_config entry whose rating equals
 * ratingData.rating, so rating 4 with entries 3 and 4 yields the 4 entry.
 */
data class FeedbackData(
    @SerializedName("header")
    @Expose
    val header: HeaderData?,
    @SerializedName("footer")
    @Expose
    val footer: SnippetResponseData? ,
    @SerializedName("booking_info")
    @Expose
    val bookingInfo : SnippetResponseData?,
    @SerializedName("center_address")
    @Expose
    val centerInfo: TextData?,
    @SerializedName("input_field_data")
    @Expose
    val inputFieldData: InputFieldData?,
    @SerializedName("tag_config")
    @Expose
    val tagConfig: PillsConfigData?,
    @SerializedName("rating_data")
    @Expose
    val ratingData: RatingData?,
    @SerializedName("back_action")
    @Expose
    var backAction: ActionItemData? = null,
) : UniversalRvData , Serializable {
    /** The config of the rating the server sent (none when it sent no rating). */
    val ratingConfigData: RatingConfig?
        get() = ratingData?.rating_config?.firstOrNull { it.rating == ratingData.rating }
}
