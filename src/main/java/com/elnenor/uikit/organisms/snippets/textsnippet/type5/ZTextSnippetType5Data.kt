/*
 * Turns a type 5 text snippet from the network into the form the list renders. The title's prefix
 * icon is lifted out into its own field. The title and subtitle are wrapped with fixed text
 * presets, and the subtitle gets a fixed grey. The result also carries background and spacing
 * settings that the list's decorators read.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.type5

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable

data class ZTextSnippetType5Data(
    val prefixIconData: ZIconData? = null,
    val titleData: ZTextData?,
    val subtitle1Data: ZTextData?,
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
) : Serializable, SpacingConfigurationHolder, BackgroundColorProvider, UniversalRvData {
    companion object {
        /**
         * The icon is read before it is cleared, and cleared before the title is converted, so the
         * built title carries no icon; this call changes the input object.
         */
        fun fromNetworkData(networkData: TextSnippetType5Data): ZTextSnippetType5Data {
            // The title's prefix icon is shown on its own, so it is taken off the title
            val prefixIconData = networkData.titleData?.prefixIcon
            networkData.titleData?.prefixIcon = null
            return ZTextSnippetType5Data(
                prefixIconData = ZIconData.create(iconData = prefixIconData),
                titleData = ZTextData.fromTextData(
                    textData = networkData.titleData,
                    textViewPresetType = 25,
                ),
                subtitle1Data = ZTextData.fromTextData(
                    textData = networkData.subtitle1Data,
                    textViewPresetType = 23,
                    colorSet = R.color.sushi_grey_600,
                ),
                bgColor = networkData.bgColor,
            )
        }
    }
}
