package com.elnenor.uikit.organisms.snippets.imagetext.garrania.pillstype1

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A raw pill item from JSON, which ZGarraniaPillsListData wraps in ZGarraniaPillsType1Data together with
 * its tracking data.
 */
data class PillsType1(
    @SerializedName("id")
    @Expose
    val id: String?,
    @SerializedName("is_selected")
    @Expose
    val is_selected: Boolean?,
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("postback_params")
    @Expose
    val postBackParams: String?,
) : BaseTrackingData()
