/*
 * Converts the network share snippet into the model that the share view binds. Each text field
 * gets its own first argument to ZTextData.fromTextData, and the title's prefix icon is lifted
 * into a separate icon field. Button data and share text pass through unchanged. Tracking data is
 * copied from the network object once the instance is built.
 */
package com.elnenor.uikit.organisms.snippets.share.type1

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData

open class ZShareSnippetDataType1(

    val titleIconStart: ZIconData? = null,
    val title: ZTextData? = null,
    val subTitle: ZTextData,
    val code: ZTextData,
    val copy: ZTextData?,
    val bottomSubtitle1: ZTextData,
    val bottomSubtitle2: ZTextData,
    val bottomSubtitle3: ZTextData,
    val buttonData: ButtonData?,
    val shareText: String?,
    override var spacingConfiguration: SpacingConfiguration? = null

) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder {

    companion object {

        fun fromNetworkData(networkData: ShareSnippetDataType1): ZShareSnippetDataType1 {
            // The icon must be read here, before the block below clears prefixIcon on the same
            // TextData, or titleIconStart would always be null.
            val titleIconStart: ZIconData? = (networkData.titleData?.prefixIcon)?.let {
                ZIconData.create(it)
            }
            val title: ZTextData?
            // The prefix icon is shown separately, so it is stripped from the title text
            title = networkData.titleData?.let {
                // This changes the networkData that was passed in, so the title text built next
                // carries no prefix icon.
                it.prefixIcon = null
                ZTextData.fromTextData(26, networkData.titleData)
            }
            val subTitle = ZTextData.fromTextData(15, networkData.subtitleData)
            val code = ZTextData.fromTextData(35, networkData.code)
            val copy = ZTextData.fromTextData(13, networkData.copy)
            val bottomSubtitle1 = ZTextData.fromTextData(13, networkData.subtitle2Data)
            val bottomSubtitle2 = ZTextData.fromTextData(13, networkData.subtitle3Data)
            val bottomSubtitle3 = ZTextData.fromTextData(12, networkData.subtitle4Data)
            val buttonData = networkData.buttonData
            val shareText = networkData.shareText
            // spacingConfiguration is not passed, so it starts as null; it is a var and can be set
            // later.
            return ZShareSnippetDataType1(
                    titleIconStart,
                    title,
                    subTitle,
                    code,
                    copy,
                    bottomSubtitle1,
                    bottomSubtitle2,
                    bottomSubtitle3,
                    buttonData,
                    shareText
                )
                    .also {
                        // Tracking data is copied last, onto the finished instance, from the same
                        // network object.
                        it.extractAndSaveBaseTrackingData(networkData)
                    }

        }
    }
}
