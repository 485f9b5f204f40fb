package com.elnenor.uikit.data.interfaces

import com.elnenor.uikit.data.action.ActionItemData

/**
 * The action item comes from JSON whose click_action may be absent, so it is nullable.
 */
interface ActionItemInterface : BaseInterface {
    val actionItemData: ActionItemData?
}
