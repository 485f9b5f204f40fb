/*
 * Holds the data for one progress circle, read by Gson: its value, a title and subtitle, and the
 * colours for the filled and unfilled parts.
 */
package com.elnenor.uikit.data.progress

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The key "value" fills progressValue and "subtitle1" fills subtitleData; every field is nullable,
 * so a missing key leaves null.
 */
data class ProgressCircleModel(
    @SerializedName("value") @Expose val progressValue: Float?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("active_color") @Expose val activeColor: ColorData?,
    @SerializedName("inactive_color") @Expose val inactiveColor: ColorData?,
) : Serializable, DescriptiveTitleInterface
