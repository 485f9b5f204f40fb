/*
 * Holds the snippet's progress section: one progress bar with two title and subtitle pairs beneath
 * it. Every element is nullable, so any of them may be missing from the JSON without parsing
 * failing.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.purchaseType3

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.ProgressBarData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProgressContainer(
    @Expose @SerializedName("progress_bar") val progressBarData: ProgressBarData?,
    @Expose @SerializedName("title1") val title1Data: TextData?,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData?,
    @Expose @SerializedName("title2") val title2Data: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?
): Serializable
