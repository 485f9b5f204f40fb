package com.elnenor.uikit.organisms.snippets.textsnippet.type5

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import java.io.Serializable

/**
 * Serializable, so every TextData, ColorData and SpacingConfiguration held here must also be
 * serializable or Java serialization fails.
 */
data class TextSnippetType5Data(
    @km.c_2("title") @km.a_2 val titleData: TextData?,
    @km.c_2("subtitle1") @km.a_2 val subtitle1Data: TextData?,
    @km.c_2("bg_color") @km.a_2 override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : Serializable, SpacingConfigurationHolder, BackgroundColorProvider
