package com.elnenor.fitsosports.membership.safetyinfo.data

import com.elnenor.uikit.data.interfaces.SelectableItem
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.IdentifiableItem

/**
 * UI row data for a titled checkbox, selectable and identified by id; isSelected is a var
 * defaulting to false, so selection can be changed in place.
 */
data class ZTitleCheckBoxData(
    val title: ZTextData,
    override var isSelected: Boolean? = false,
    override val id: String?,

    ) : SelectableItem, IdentifiableItem, UniversalRvData, SnippetMarker {

    companion object
}
