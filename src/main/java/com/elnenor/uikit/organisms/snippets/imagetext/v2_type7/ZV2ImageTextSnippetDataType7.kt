/*
 * Holds the display model for the type-7 image-text snippet and builds it from the network model
 * in fromNetwork. The conversion turns the title, image, icon and tag into their Z forms. It
 * passes badge, action and span layout through unchanged, and gives the background fields fixed
 * values because the network model has none. It then copies tracking data from the network object
 * into the new instance.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type7

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutProvider
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * bgColor, bgRounded and alpha have no source in the network model. They differ from their
 * defaults only when this constructor, or copy, is called directly with other values.
 */
data class ZV2ImageTextSnippetDataType7(
    val titleData: ZTextData? = null,
    val imageData: ZImageData? = null,
    val iconData: ZIconData? = null,
    val tagData: ZTagData? = null,
    val badge: BadgeData? = null,
    val bgColor: ZColorData? = null,
    val bgRounded: Boolean = true,
    val alpha: Float? = null,
    val actionItemData: ActionItemData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder, SpanLayoutProvider {
    companion object {
        /**
         * Sets bgColor and alpha to null and bgRounded to true, the same as the constructor
         * defaults. spacingConfiguration is not passed, so it stays null.
         */
        fun fromNetwork(
            networkData: V2ImageTextSnippetDataType7
        ): ZV2ImageTextSnippetDataType7 {
            return ZV2ImageTextSnippetDataType7(
                titleData = ZTextData.fromTextData(25, networkData.titleData),
                imageData = ZImageData.fromImageData(networkData.imageData),
                iconData = ZIconData.fromIconData(networkData.iconData),
                tagData = ZTagData.fromTagData(networkData.tagData),
                badge = networkData.badge,
                bgColor = null,
                bgRounded = true,
                alpha = null,
                actionItemData = networkData.actionItemData,
                spanLayoutConfig = networkData.spanLayoutConfig
            ).also {
                // Runs on the newly built object inside also, so the returned instance already
                // carries the tracking data taken from networkData.
                it.extractAndSaveBaseTrackingData(networkData)
            }
        }
    }
}
