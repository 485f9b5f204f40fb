/*
 * Color set for a toggleable tab or pill, read by Gson. It holds background, border and text
 * colors, each with a selected and an unselected variant, and all are nullable. As a data class it
 * compares by value, and Serializable lets it sit inside TabSnippetType2.
 */
package com.elnenor.uikit.organisms.snippets.filter

import com.elnenor.uikit.data.ColorData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ToggleUIConfig(
        @Expose @SerializedName("selected_bg_color") val  selectedBgColor: ColorData?,
        @Expose @SerializedName("unselected_bg_color")  val unselectedBgColor: ColorData?,

        @Expose @SerializedName("selected_border_color") val selectedBorderColor: ColorData?,
        @Expose @SerializedName("unselected_border_color") val unselectedBorderColor: ColorData?,

        @Expose @SerializedName("unselected_text_color")  val unselectedTextColor: ColorData?,
        @Expose @SerializedName("selected_text_color") val  selectedTextColor: ColorData?

) : Serializable
