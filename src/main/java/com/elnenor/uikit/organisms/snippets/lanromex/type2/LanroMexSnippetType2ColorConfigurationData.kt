/*
 * Holds the background, stroke and tab indicator colors, the title fonts and the icons for a
 * tabbed snippet, read from JSON through Gson's SerializedName keys. Item strokes, backgrounds,
 * title fonts and icons each come as a default and a selected variant, so a renderer picks one of
 * each pair depending on whether an item is the chosen one.
 */
package com.elnenor.uikit.organisms.snippets.lanromex.type2

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.text.TextSizeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so JSON with any key absent still parses, and
 * callers must supply their own fallback.
 */
data class LanroMexSnippetType2ColorConfigurationData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("tab_indicator_color") @Expose val indicatorColor: ColorData? = null,
    @SerializedName("tab_indicator_bg_color") @Expose val indicatorBgColor: ColorData? = null,
    @SerializedName("item_selected_stroke_color") @Expose val selectedStrokeColor: ColorData? = null,
    @SerializedName("item_default_stroke_color") @Expose val defaultStrokeColor: ColorData? = null,
    @SerializedName("item_selected_bg_color") @Expose val selectedBgColor: ColorData? = null,
    @SerializedName("item_default_bg_color") @Expose val defaultBgColor: ColorData? = null,
    @SerializedName("item_default_title_font") @Expose val defaultTitleFont: TextSizeData? = null,
    @SerializedName("item_selected_title_font") @Expose val selectedTitleFont: TextSizeData? = null,
    @SerializedName("default_icon") @Expose val defaultIcon: IconData? = null,
    @SerializedName("selected_icon") @Expose val selectedIcon: IconData? = null,
) : Serializable
