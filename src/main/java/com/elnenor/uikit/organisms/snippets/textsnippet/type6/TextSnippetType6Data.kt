package com.elnenor.uikit.organisms.snippets.textsnippet.type6

import ui.callbacks.CardVisibility
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import km.a_2
import km.c_2

open class TextSnippetType6Data : UniversalRvData, CardVisibility, BackgroundColorProvider {
    @c_2("left_icon")
    @a_2
    val leftIcon: IconData? = null
    @c_2("title")
    @a_2
    val titleData: TextData? = null
    @c_2("subtitle")
    @a_2
    val subtitle: TextData? = null
    @c_2("click_action")
    @a_2
    val actionItemData: ActionItemData? = null
    @c_2("right_icon")
    @a_2
    val rightIcon: IconData? = null
    @c_2("bg_color")
    @a_2
    override var bgColor: ColorData? = null
    override var visibleCards: Float? = null
}
