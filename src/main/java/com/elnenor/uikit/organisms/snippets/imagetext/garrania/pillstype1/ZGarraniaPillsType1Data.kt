/*
 * Wraps a PillsType1 response as a selectable, identifiable pill that carries postback data: id,
 * selection and postback params are copied across, and the title becomes ZTextData with a default
 * size of 22.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania.pillstype1

import app.snippet.pill.PostBackInfo
import com.elnenor.uikit.data.interfaces.SelectableItem
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import ui.callbacks.IdentifiableItem

class ZGarraniaPillsType1Data(data: PillsType1) : BaseTrackingData(), IdentifiableItem, SelectableItem, PostBackInfo {

    companion object {
        const val TYPE = "PILLS_LIST_DATA"
    }

    override val id: String? = data.id
    /**
     * Declared var so the selection can change after construction; it starts from the response's
     * is_selected value.
     */
    override var isSelected: Boolean? = data.is_selected
    val titleData: ZTextData? = ZTextData.fromTextData(defaultTextSize = 22, data = data.title)
    override val postBackParams: String? = data.postBackParams

    override val type: String
        get() = TYPE
}
