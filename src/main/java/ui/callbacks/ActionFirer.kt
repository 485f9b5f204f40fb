/*
 * Fires an action item with optional tracking data; either may be null.
 */
package ui.callbacks

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.organisms.BaseTrackingData

interface ActionFirer {
    fun fireAction(
        actionItemData: ActionItemData?,
        additional: BaseTrackingData?
    )
}
