package app.snippets.toggle

import com.elnenor.uikit.data.action.ActionItemData

/**
 * Callback receiving the action data of a type 1 toggle switch.
 */
interface ToggleActionListener {
    fun onToggleType1SwitchClick(data: ActionItemData?)
}
