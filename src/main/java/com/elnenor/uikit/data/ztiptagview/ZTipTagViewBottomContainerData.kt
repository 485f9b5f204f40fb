/*
 * Holds the title text and background colour of a tip tag's bottom container, which Gson fills
 * from title and bg_color.
 */
package com.elnenor.uikit.data.ztiptagview

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZTipTagViewBottomContainerData(
    @Expose @SerializedName("title")
    val title: TextData? = null,
    @Expose @SerializedName("bg_color")
    val bgColor: ColorData? = null,
) : Serializable
