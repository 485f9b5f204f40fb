package com.elnenor.uikit.data.button

import com.elnenor.uikit.data.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * yOffset and strokeSize are dimension resource ids; type "dashed" draws a dashed underline.
 */
data class UnderlineButtonData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("color") @Expose val color: ColorData? = null,
    @SerializedName("y_offset") @Expose val yOffset: Int? = null,
    @SerializedName("stroke_size") @Expose val strokeSize: Int? = null
) : Serializable
