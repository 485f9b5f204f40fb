/*
 * Converts a network snippet model into the model that the matching image-and-text snippet view
 * binds. fromNetworkData turns each network image into a ZImageData and each text into a
 * ZTextData, passes actionItemData through as-is, and then copies tracking data onto the new
 * instance. The result is also a recycler item and a spacing holder, so list code can place it and
 * read its spacing.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type6

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * Every field defaults to null except hideRightContainer, which is the only var and so can be
 * changed after construction without copying.
 */
data class ZV2ImageTextSnippetDataType6(
    val bgImageData: ZImageData? = null,
    val topImageData: ZImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val actionItemData: ActionItemData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    var hideRightContainer: Boolean = false
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder {
    /**
     * Holds the only factory here; callers build instances from network data through it.
     */
    companion object {

        /**
         * fromNetworkData never sets spacingConfiguration or hideRightContainer, so the result has
         * null spacing and a visible right container until a caller changes them.
         */
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType6): ZV2ImageTextSnippetDataType6 {
            // topImageData gets a transparent placeholder and an explicit imageType, while
            // bgImageData uses the factory defaults; only titleData overrides the text color.
            return ZV2ImageTextSnippetDataType6(
                bgImageData = ZImageData.fromImageData(networkData.imageData),
                topImageData = ZImageData.fromImageData(networkData.image2Data,
                    placeholderResource = R.color.color_transparent, imageType = 5),
                titleData = ZTextData.fromTextData(24, networkData.titleData, textColor = R.color.sushi_white),
                subtitleData = ZTextData.fromTextData(24, networkData.subtitleData),
                subtitle2Data = ZTextData.fromTextData(39, networkData.subtitle2Data),
                subtitle3Data = ZTextData.fromTextData(24, networkData.subtitle3Data),
                subtitle4Data = ZTextData.fromTextData(12, networkData.subtitle4Data),
                actionItemData = networkData.actionItemData,
            ).apply {
                // This runs inside apply, so the tracking values read from networkData are stored
                // on the instance being returned, after all constructor fields are set.
                extractAndSaveBaseTrackingData(networkData)
            }
        }
    }
}
