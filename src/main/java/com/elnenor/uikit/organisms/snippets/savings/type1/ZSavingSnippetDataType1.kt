/*
 * Turns a network saving snippet into the UI model that ZSavingsSnippetType1 binds.
 * fromNetworkData maps the top container, the bottom container and the border color independently,
 * so a missing network part leaves only the matching field null. The spacing configuration is
 * passed through unchanged. Each text is wrapped with ZTextData.fromTextData using its own numeric
 * first argument, and each color string goes through ZColorData.create only when it is present.
 */
package com.elnenor.uikit.organisms.snippets.savings.type1

import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * Only spacingConfiguration has no default, so callers must always pass it, even if it is null.
 */
data class ZSavingSnippetDataType1(
    val topContainer: ZSavingSnippetTopContainer? = null,
    val bottomContainer: ZSavingSnippetBottomContainer? = null,
    val borderColor: ZColorData? = null,
    override val spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, SnippetMarker {
    companion object {
        /**
         * Inside the top-container mapping, showBottomSeparator is true only when the network
         * bottomSeparator's type equals LINE, so a missing separator or any other type gives
         * false.
         */
        fun fromNetworkData(
            networkData: SavingSnippetDataType1,
            configuration: SpacingConfiguration?
        ): ZSavingSnippetDataType1 = ZSavingSnippetDataType1(
            topContainer = networkData.topContainer?.run {
                // The network subtitle goes to subtitle2Data and the network subtitle2 to subtitleData
                ZSavingSnippetTopContainer(
                    titleData = ZTextData.fromTextData(24, titleData),
                    subtitle2Data = ZTextData.fromTextData(39, subtitleData),
                    subtitleData = ZTextData.fromTextData(13, subtitle2Data),
                    bgColor = bgColor?.let { ZColorData.create(it) },
                    showBottomSeparator = bottomSeparator?.snippetConfigSeparatorType ==
                        SnippetConfigSeparatorType.LINE
                )
            },
            bottomContainer = networkData.bottomContainer?.run {
                // The button is passed through as is, while bgColor is converted only when
                // present, so a null network color stays null here.
                ZSavingSnippetBottomContainer(
                    titleData = ZTextData.fromTextData(22, titleData),
                    subtitleData = ZTextData.fromTextData(25, subtitleData),
                    subtitle2Data = ZTextData.fromTextData(22, subtitle2Data),
                    bgColor = bgColor?.let { ZColorData.create(it) },
                    button = button
                )
            },
            borderColor = networkData.borderColor?.let { ZColorData.create(it) },
            spacingConfiguration = configuration
        )
    }
}
