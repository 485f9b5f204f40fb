/*
 * Exposes an optional click action for whatever object implements it.
 */
package app.snippet.action

import com.elnenor.uikit.data.action.ActionItemData

interface ClickActionProvider {
    val clickAction: ActionItemData?
}
