/*
 * Snippet data that carries an id and an action to run on tap.
 */
package snippets

import com.elnenor.uikit.data.action.ActionItemData

interface ClickableSnippetData {
    val id: String?
    val clickAction: ActionItemData?
}
