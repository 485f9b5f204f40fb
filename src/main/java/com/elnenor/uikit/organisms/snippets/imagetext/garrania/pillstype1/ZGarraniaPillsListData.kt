/*
 * Turns the raw payload into list data for the view by wrapping each PillsType1 in
 * ZGarraniaPillsType1Data and copying its tracking data across. Null items become an empty list,
 * and the config passes through unchanged.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania.pillstype1

import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable

class ZGarraniaPillsListData(data: GarraniaPillsType1Data) : Serializable, UniversalRvData, SnippetMarker {

    val items: ArrayList<ZGarraniaPillsType1Data>

    init {
        items = data.items?.map {
            ZGarraniaPillsType1Data(it).apply {
                this.extractAndSaveBaseTrackingData(it)
            }
        }.let {
            ArrayList(it ?: emptyList())
        }
    }

    val pillsConfigData = data.pillsConfigData
}
