/*
 * Display form of the type-52 snippet, built by from. from turns the raw TextData and ImageData
 * into ZTextData and ZImageData and copies the click action, a scaled visibleCards value and the
 * base tracking data. The background colour and span config of the raw model are not carried over.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type52

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.CardVisibility
import ui.callbacks.ElevationProvider

class ZV2ImageTextSnippetDataType52(
    val imageData: ZImageData?,
    override val clickAction: ActionItemData?,
    val titleData: ZTextData,
    val subtitleData: ZTextData?,
    override var visibleCards: Float?
) : InteractiveBaseSnippetData(), UniversalRvData, ElevationProvider, SnippetMarker, CardVisibility {

    /**
     * Reports no elevation, returning null on each read.
     */
    override val elevation: Float?
        get() = null

    companion object {
        fun from(data: V2ImageTextSnippetDataType52): ZV2ImageTextSnippetDataType52 {
            val imageData = ZImageData.fromImageData(data.imageData)


            // Title and subtitle get fixed text type numbers, and a null subtitle is still passed
            // through fromTextData.
            val titleData = ZTextData.fromTextData(
                type = 34,
                textData = data.titleData,
            )

            val subtitleData = ZTextData.fromTextData(
                type = 21,
                textData = data.subtitle
            )

            // visibleCards is multiplied by 1.2, so 2.5 cards become 3.0; the safe call keeps a
            // null value null.
            return ZV2ImageTextSnippetDataType52(
                imageData,
                data.clickAction,
                titleData,
                subtitleData,
                data.visibleCards?.times(1.2f)
            ).apply {
                // Tracking data from the raw model is copied onto the new instance before it is
                // returned.
                extractAndAddBaseTrackingData(data)
            }
        }
    }
}
