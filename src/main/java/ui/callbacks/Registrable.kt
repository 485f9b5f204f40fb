package ui.callbacks

import com.elnenor.uikit.data.action.ActionData

/**
 * Registers action data with the implementer.
 */
interface Registrable {
    fun register(snippetActionData: ActionData)
}
