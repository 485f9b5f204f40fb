/*
 * A checkbox list item identified through its overridden id: isChecked is a var so the state can
 * change in place, text is required and applyFontSize defaults to false.
 */
package com.elnenor.uikit.data.checkbox

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable
import ui.callbacks.IdentifiableItem

data class ZCheckboxData(
    override val id: String?,
    var isChecked: Boolean,
    val text: ZTextData,
    val clickActionData: ActionItemData? = null,
    val applyFontSize: Boolean = false
) : Serializable, IdentifiableItem, UniversalRvData {
    companion object
}
