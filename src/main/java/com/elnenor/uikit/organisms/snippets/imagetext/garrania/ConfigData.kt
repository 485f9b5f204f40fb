/*
 * Gson-mapped colours for one pill state: text colour (read from "color" or "text_color"),
 * background colour and border colour, each of which may be null.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania

import com.elnenor.uikit.data.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConfigData(
    @SerializedName(value = "color", alternate = ["text_color"])
    @Expose
    val textColor: ColorData?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData?,
) : Serializable
