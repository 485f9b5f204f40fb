/*
 * Declares two click callbacks for type-10 image-text snippet data, one for the action and one for
 * the bottom button. Both accept null.
 */
package app.snippet.click

import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10

interface V2ImageTextActionListener {
    fun onImageTextType7V10ActionClick(snippetData: V2ImageTextSnippetDataType10?)

    fun onBottomButtonClicked(snippetData: V2ImageTextSnippetDataType10?)
}
