/*
 * Describes a progress bar's value, background colour and progress colours as Gson-read,
 * Serializable data.
 */
package com.elnenor.uikit.utils.rv.data

import com.elnenor.uikit.data.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * totalProgress also accepts the JSON key "value"; being a var, it can be changed after parsing
 * while the colours stay fixed.
 */
data class ProgressBarData(
    @SerializedName("progress", alternate = ["value"])
    @Expose
    var totalProgress: Int,
    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData?,
    @SerializedName("progress_colors")
    @Expose
    val progressColors: List<ColorData>?
) : Serializable {
    companion object {
        /** The names other views build one with: [trackColor] is the background, [progressColor] the progress colours. */
        operator fun invoke(totalProgress: Int, trackColor: ColorData?, progressColor: List<ColorData>?): ProgressBarData =
            ProgressBarData(totalProgress, trackColor, progressColor)
    }
}
