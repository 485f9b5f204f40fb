/*
 * Holds one membership card parsed from JSON: three text lines, a button and progress bar data,
 * plus tracking fields inherited from BaseTrackingData.
 */
package com.elnenor.fitsosports.profile.data

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.utils.rv.data.ProgressBarData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * HeaderData uses this type both for membership_data and for each entry of membership_list, so
 * both JSON shapes must use these keys.
 */
data class ProfileMembershipData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData?,
    @SerializedName("button")
    @Expose
    val button: ButtonData?,
    @SerializedName("progress_data")
    @Expose
    val progressData: ProgressBarData?
) : BaseTrackingData()
