/*
 * Tag model with title, subtitle, background color and optional border color, read by Gson from
 * the keys given, usable as a recycler row and as Java Serializable.
 */
package com.elnenor.uikit.molecules

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextImageTagData(
    @SerializedName("title") @Expose
    val title: TextData?,
    @SerializedName("subtitle") @Expose
    val subtitle: TextData?,
    @SerializedName("bg_color") @Expose
    val tagColorData: ColorData?,
    @SerializedName("border_color") @Expose
    val borderColor: ColorData? = null
) : UniversalRvData, Serializable
