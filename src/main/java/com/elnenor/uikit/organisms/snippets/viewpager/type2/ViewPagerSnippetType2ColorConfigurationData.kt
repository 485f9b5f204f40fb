/*
 * Holds the colours, fonts and icons for a tab-style pager snippet, which Gson reads from JSON
 * using the key named on each field. Paired fields give one value for an item's default state and
 * one for its selected state, alongside colours for the tab indicator and the background.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type2

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.text.TextSizeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON stays null and the
 * class gets a no-argument constructor. It is Serializable, so it can be written with Java
 * serialization.
 */
data class ViewPagerSnippetType2ColorConfigurationData(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("tab_indicator_color")
    @Expose
    val indicatorColor: ColorData? = null,
    @SerializedName("tab_indicator_bg_color")
    @Expose
    val indicatorBgColor: ColorData? = null,
    @SerializedName("item_selected_stroke_color")
    @Expose
    val selectedStrokeColor: ColorData? = null,
    @SerializedName("item_default_stroke_color")
    @Expose
    val defaultStrokeColor: ColorData? = null,
    @SerializedName("item_selected_bg_color")
    @Expose
    val selectedBgColor: ColorData? = null,
    @SerializedName("item_default_bg_color")
    @Expose
    val defaultBgColor: ColorData? = null,
    @SerializedName("item_default_title_font")
    @Expose
    val defaultTitleFont: TextSizeData? = null,
    @SerializedName("item_selected_title_font")
    @Expose
    val selectedTitleFont: TextSizeData? = null,
    @SerializedName("default_icon")
    @Expose
    val defaultIcon: IconData? = null,
    @SerializedName("selected_icon")
    @Expose
    val selectedIcon: IconData? = null
) : Serializable
