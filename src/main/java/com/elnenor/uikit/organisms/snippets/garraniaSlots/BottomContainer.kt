/*
 * Gson model for a bottom strip with an optional title and background color; it is Serializable
 * and can sit in a recycler list as UniversalRvData.
 */
package com.elnenor.uikit.organisms.snippets.garraniaSlots

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BottomContainer(@Expose @SerializedName("title") val title: TextData?,
                           @Expose @SerializedName("bg_color") val bgColor: ColorData?) :
    UniversalRvData, Serializable
