/*
 * Holds optional colors for a switch snippet: its background, plus title and background colors for
 * the default and selected states. Each is mapped from a snake_case JSON key and is null when the
 * key is absent.
 */
package com.elnenor.uikit.data.config

import com.elnenor.uikit.data.ColorData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SwitchColorConfig(
    @SerializedName("snippet_bg_color")
    @Expose
    val snippetBgColor: ColorData? = null,
    @SerializedName("default_title_color")
    @Expose
    val defaultTitleColor: ColorData? = null,
    @SerializedName("selected_title_color")
    @Expose
    val selectedTitleColor: ColorData? = null,
    @SerializedName("default_bg_color")
    @Expose
    val defaultBgColor: ColorData? = null,
    @SerializedName("selected_bg_color")
    @Expose
    val selectedBgColor: ColorData? = null
) : Serializable
