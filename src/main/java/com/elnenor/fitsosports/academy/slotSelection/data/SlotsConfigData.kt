package com.elnenor.fitsosports.academy.slotSelection.data

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextSizeData
import km.a_2
import km.c_2
import java.io.Serializable

/**
 * Colours and title font for slot items by state. Each one is nullable, so an absent key leaves
 * null.
 */
data class SlotsConfigData (
    @c_2("selected_item_color")
    @a_2
    val selectedItemColor: ColorData?,

    @c_2("unselected_item_color")
    @a_2
    val unselectedItemColor: ColorData?,

    @c_2("enable_item_color")
    @a_2
    val enableItemColor: ColorData?,

    @c_2("disabled_item_color")
    @a_2
    val disabledItemColor: ColorData?,

    @c_2("disabled_item_title_color")
    @a_2
    val disabledItemTitleColor: ColorData?,

    @c_2("disabled_item_title_font")
    @a_2
    val disabledItemTitleFont: TextSizeData?
): Serializable
