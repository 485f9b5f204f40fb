/*
 * Callbacks a host implements for taps on type-19 snippets (the card, its bottom button and its
 * right button) and on type-11 snippet items; every argument may be null.
 */
package snippetinteraction

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.torlaNia.type11.FImageTextSnippetDataType11
import com.elnenor.uikit.torlaNia.type19.FImageTextSnippetDataType19

interface SnippetInteraction {
    fun onSnippetType19Click(actionItem: ActionItemData?)
    fun onType19BottomButtonClicked(data: FImageTextSnippetDataType19?)
    fun onType19RightButtonClicked(button: ButtonData?)
    fun onFImageTextSnippetType11ItemClicked(data: FImageTextSnippetDataType11?)
}

