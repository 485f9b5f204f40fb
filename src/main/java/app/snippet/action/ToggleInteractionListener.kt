/*
 * Reports a toggle interaction with the non-null id of its tab.
 */
package app.snippet.action

import com.elnenor.uikit.data.button.ToggleButtonData

interface ToggleInteractionListener {
    fun onToggleInteracted(toggle: ToggleButtonData?, tabId: String)
}
