package com.elnenor.uikit.torlaNia.textType.type9

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.ElevationProvider
import km.a_2
import km.c_2

/**
 * Bound data for the type 9 text snippet. cornerRadiusData is in dp: the view converts it with
 * dpToPx. bgColor is a var while the other fields are vals.
 */
data class FTextSnippetDataType9(
    @c_2("title")
    @a_2
    val title: TextData?,
    @c_2("right_button")
    @a_2
    val rightButton: ButtonData?,
    @c_2("bottom_button")
    @a_2
    val bottomButton: ButtonData?,
    @c_2("bg_color")
    @a_2
    override var bgColor: ColorData?,
    @c_2("border_color")
    @a_2
    val borderColor: ColorData?,
    @c_2("click_action")
    @a_2
    override val clickAction: ActionItemData?,
    @c_2("corner_radius")
    @a_2
    val cornerRadiusData: Int?
) : InteractiveBaseSnippetData(), UniversalRvData, SnippetMarker, BackgroundColorProvider, ElevationProvider {

    /**
     * Always null, so this snippet never supplies its own elevation.
     */
    override val elevation : Float?
    get() = null
}
