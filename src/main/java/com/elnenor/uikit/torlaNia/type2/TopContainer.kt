/*
 * Describes a top block made of an image, a title, a subtitle, one button and a nested
 * SessionInfo, filled by Gson from the matching JSON keys.
 */
package com.elnenor.uikit.torlaNia.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The session property is read from the JSON key tag, not session, so renaming either side breaks
 * the mapping without any error.
 */
data class TopContainer(
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subtitleData: TextData?,
    @Expose @SerializedName("button") val button: ButtonData?,
    @Expose @SerializedName("tag") val session: SessionInfo?
) : Serializable, UniversalRvData
