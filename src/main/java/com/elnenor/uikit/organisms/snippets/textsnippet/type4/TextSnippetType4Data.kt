/*
 * Carries one TextSnippetType4 row: title and subtitle text, an optional click action, and
 * background and spacing settings, with Gson reading the JSON keys named in SerializedName.
 */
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
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and hashCode cover all six constructor properties, including the mutable
 * bgColor and spacingConfiguration, so changing either changes the hash.
 */
data class TextSnippetType4Data(
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData?,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData?,
    val bgSnippetColor: ColorData?,
    override var spacingConfiguration: SpacingConfiguration?
) : UniversalRvData, SnippetMarker2, DescriptiveTitleInterface, BackgroundColorProvider, SpacingConfigurationHolder
