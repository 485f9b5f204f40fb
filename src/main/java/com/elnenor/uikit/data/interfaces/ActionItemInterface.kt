package com.elnenor.uikit.data.interfaces

import com.elnenor.uikit.data.action.ActionItemData

/**
 * Unlike most of these interfaces, the action item is non-null.
 */
interface ActionItemInterface : BaseInterface {
    val actionItemData: ActionItemData
}
