/*
 * Holds the settings for one flow of tags. ZTagLayout4 reads the item list, the background color
 * and both spacing values, and applies them to its FlowLayout.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.tag.type4

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * Every field defaults to null. An instance built with no arguments is valid and makes ZTagLayout4
 * stay hidden.
 */
data class TagLayoutDataType4(
    val data: List<TagLayoutItemDataType1>? = null,
    override var bgColor: ColorData? = null,
    val verticalSpacing: Int? = null,
    val horizontalSpacing: Int? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
) : UniversalRvData, BackgroundColorProvider, SpacingConfigurationHolder
