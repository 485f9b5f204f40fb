package com.elnenor.uikit.organisms.snippets.imagetext.typeX

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData

import km.a_2
import km.c_2

/**
 * Only title and right_button carry c_2 names. spanLayoutConfig and bgColor are var, so they can
 * be reassigned after construction.
 */
data class BottomContainer(
    @c_2("title") @a_2 override val titleData: TextData?,
    @c_2("right_button") @a_2 val rightButton: ButtonData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    override val clickAction: ActionItemData?,
    override val subtitleData: TextData?
):  InteractiveBaseSnippetData(), UniversalRvData, DescriptiveTitleInterface, GenericCollectionItem
