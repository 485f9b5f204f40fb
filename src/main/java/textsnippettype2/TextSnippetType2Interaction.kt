/*
 * Callback for a tap on a type-2 text snippet, given its non-null action.
 */
package textsnippettype2

import com.elnenor.uikit.data.action.ActionItemData

interface TextSnippetType2Interaction {
    fun onTextSnippetType2Clicked(data: ActionItemData)
}

