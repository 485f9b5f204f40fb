/*
 * Callbacks for selecting a position within a parent position, and for tapping right text.
 */
package app.ui.toggle

import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.action.ActionItemData

interface ActionListener {
    fun onPositionSelected(parentPosition: Int, position: Int, data: ZTvSwitchDataWithEndText)
    fun onRightTextTapped(data:  ActionItemData)
}
