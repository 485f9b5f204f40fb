/*
 * Models one tab of the slot response: its title and subtitle, its rows of sections, extra
 * snippets, and its own error, loader and disabled states.
 */
package com.elnenor.fitsosports.bookings.slots

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key sections fills rows. Gson builds this class without calling its constructor, so a
 * missing is_disabled stays null rather than taking the false default.
 */
data class TabData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("sections") @Expose val rows: List<RowData>,
    @SerializedName("additional_info") @Expose val additionalInfo: List<SnippetResponseData>?,
    @SerializedName("error") @Expose val error: EmptyViewDataType1?,
    @SerializedName("loader") @Expose val loader: EmptyViewDataType1?,
    @SerializedName("is_disabled") @Expose val isDisabled: Boolean? = false
) : BaseTrackingData()
