/*
 * Gson-mapped, Serializable data for the card's top section. Every field is nullable, and
 * setTopContainerData binds title, both subtitles and the optional icon image.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.purchaseType3

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TopContainer(
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subtitleData: TextData?,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData?,
    @Expose @SerializedName("image") val imageData: ImageData?,
) : Serializable
