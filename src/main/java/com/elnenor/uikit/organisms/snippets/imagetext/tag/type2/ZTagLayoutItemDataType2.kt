/*
 * Holds the view-ready form of a tag snippet that ZTagLayout2 binds, built from the network model
 * by fromNetworkData. The conversion wraps each text, image and color in its Z type and passes the
 * click action and span config through unchanged. It also copies the base tracking fields onto the
 * new item.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.tag.type2

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutProvider
import com.elnenor.uikit.utils.rv.data.UniversalRvData

data class ZTagLayoutItemDataType2(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val imageData: ZImageData? = null,
    val actionItemData: ActionItemData? = null,
    val borderColorData: ZColorData? = null,
    val bgColorData: ZColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseTrackingData(), UniversalRvData, SpanLayoutProvider {
    /**
     * Uses the SpanLayoutProvider default, named explicitly as in the network model.
     */
    override fun getItemSpan(position: Int): Int {
        return super<SpanLayoutProvider>.getItemSpan(position)
    }
    companion object {
        fun fromNetworkData(networkData: TagLayoutItemDataType2): ZTagLayoutItemDataType2 {
            // Title and subtitle go through the same converter with different integer arguments.
            // apply runs extractAndSaveBaseTrackingData on the finished item before it is
            // returned.
            return ZTagLayoutItemDataType2(
                titleData = ZTextData.fromTextData(14, networkData.titleData),
                subtitleData = ZTextData.fromTextData(2, networkData.subtitleData),
                imageData = ZImageData.fromImageData(networkData.imageData),
                actionItemData = networkData.actionItemData,
                borderColorData = ZColorData.create(networkData.borderColorData),
                bgColorData = ZColorData.create(networkData.bgColorData),
                spanLayoutConfig = networkData.spanLayoutConfig
            ).apply { extractAndSaveBaseTrackingData(networkData) }
        }
    }
}
