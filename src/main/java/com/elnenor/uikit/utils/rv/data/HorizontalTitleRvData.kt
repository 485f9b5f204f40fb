/*
 * Holds the title, subtitle and optional left and right images of a list row, filled from JSON by
 * Gson.
 */
package com.elnenor.uikit.utils.rv.data

import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HorizontalTitleRvData(
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle") @Expose val subtitleData: TextData?,
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @SerializedName(value = "right_image", alternate = ["iright_mage"]) @Expose val rightImageData: ImageData? = null,
    val layoutConfigData: LayoutConfigData? = null
) : TitleInterface, UniversalRvData
