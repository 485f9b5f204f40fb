/*
 * View-ready form of the type 7 text snippet, built from the network model FTextSnippetDataType7
 * by fromNetwork.
 */
package com.elnenor.uikit.torlaNia.textType.type7

import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.snippets.DescriptionItemSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

data class GarraniaTextSnippetDataType7(
    val title: ZTextData?,
    val subtitlesList: List<DescriptionItemSnippetData>?
) : BaseSnippetData(), UniversalRvData, SnippetMarker{

    companion object {
        /**
         * Converts the network title to ZTextData with type 25 and passes the subtitle list
         * through as it is. It then calls extractAndSaveBaseTrackingData on the new instance with
         * the network object.
         */
        fun fromNetwork(networkData: FTextSnippetDataType7): GarraniaTextSnippetDataType7 = networkData.let {
            GarraniaTextSnippetDataType7(
                title = ZTextData.fromTextData(25, it.title),
                subtitlesList = it.subtitleList
            ).apply { extractAndSaveBaseTrackingData(it) }
        }
    }
}
