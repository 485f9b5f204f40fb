package com.elnenor.uikit.organisms.snippets.viewpager.type2

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.text.TextSizeData
import km.a_2
import km.c_2
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so any subset may be given. Default and selected
 * values come in pairs. Serializable only succeeds at runtime if ColorData, TextSizeData and
 * IconData are serializable too.
 */
data class ViewPagerSnippetType2ColorConfigurationData(
    @c_2("bg_color")
    @a_2
    val bgColor: ColorData? = null,
    @c_2("tab_indicator_color")
    @a_2
    val indicatorColor: ColorData? = null,
    @c_2("tab_indicator_bg_color")
    @a_2
    val indicatorBgColor: ColorData? = null,
    @c_2("item_selected_stroke_color")
    @a_2
    val selectedStrokeColor: ColorData? = null,
    @c_2("item_default_stroke_color")
    @a_2
    val defaultStrokeColor: ColorData? = null,
    @c_2("item_selected_bg_color")
    @a_2
    val selectedBgColor: ColorData? = null,
    @c_2("item_default_bg_color")
    @a_2
    val defaultBgColor: ColorData? = null,
    @c_2("item_default_title_font")
    @a_2
    val defaultTitleFont: TextSizeData? = null,
    @c_2("item_selected_title_font")
    @a_2
    val selectedTitleFont: TextSizeData? = null,
    @c_2("default_icon")
    @a_2
    val defaultIcon: IconData? = null,
    @c_2("selected_icon")
    @a_2
    val selectedIcon: IconData? = null
) : Serializable
