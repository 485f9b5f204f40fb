/*
 * Callback for a tapped action, telling whether it came from a menu.
 */
package rvbinding

import com.elnenor.uikit.data.action.ActionItemData

interface ActionItemClickListener {
    fun onActionItemClicked(action: ActionItemData, isMenuAction: Boolean)
}
