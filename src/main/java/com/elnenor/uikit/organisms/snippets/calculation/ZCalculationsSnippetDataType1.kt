/*
 * Holds a nullable list of type-1 calculation snippets plus background colour, spacing and layout
 * settings, so the group travels as one recycler-view item through UniversalRvData,
 * BackgroundColorProvider and SpacingConfigurationHolder.
 */
package com.elnenor.uikit.organisms.snippets.calculation

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData

data class ZCalculationsSnippetDataType1(
    val list: List<CalculationsSnippetDataType1>? = null,
    override var bgColor: ColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData? = null
): UniversalRvData, BackgroundColorProvider, SpacingConfigurationHolder
