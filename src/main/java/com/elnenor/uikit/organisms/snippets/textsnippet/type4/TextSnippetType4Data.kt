package com.elnenor.uikit.organisms.snippets.textsnippet.type4

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker2
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * Payload for TextSnippetType4. Only the first four fields carry key annotations, and
 * actionItemData alone defaults to null. bgSnippetColor and spacingConfiguration have no default
 * and must always be given.
 */
data class TextSnippetType4Data(
    @km.c_2("title") @km.a_2 override val titleData: TextData?,
    @km.c_2("subtitle") @km.a_2 override val subtitleData: TextData?,
    @km.c_2("click_action") @km.a_2 val actionItemData: ActionItemData? = null,
    @km.c_2("bg_color") @km.a_2 override var bgColor: ColorData?,
    val bgSnippetColor: ColorData?,
    override var spacingConfiguration: SpacingConfiguration?
) : UniversalRvData, SnippetMarker2, DescriptiveTitleInterface, BackgroundColorProvider, SpacingConfigurationHolder
