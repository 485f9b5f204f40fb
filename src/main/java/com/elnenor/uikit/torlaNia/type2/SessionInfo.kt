/*
 * Carries an image, a title, a subtitle, and background and border colours for one session entry,
 * mapped from JSON by Gson and nested inside TopContainer.
 */
package com.elnenor.uikit.torlaNia.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Java serialization of this object works only when each non-null nested value is itself
 * Serializable.
 */
data class SessionInfo(
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subtitleData: TextData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("border_color") val borderColor: ColorData?
) : Serializable, UniversalRvData
