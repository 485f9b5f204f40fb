/*
 * Describes one button with a title, subtitle, click action and error flag, which Gson reads and
 * which Data lists under its "cta" key.
 */
package com.elnenor.uikit.pills

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing "error_state" leaves errorState false.
 */
data class MultilineActionButton(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subTitleData: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData?,
    @SerializedName("error_state") @Expose val errorState: Boolean = false

) : BaseTrackingData()
