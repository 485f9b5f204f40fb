package app.textsnippet.listeners

import com.elnenor.uikit.organisms.snippets.textsnippet.type4.TextSnippetType4Data

/**
 * Listener for the [TextSnippetType4]
 *
 */
interface TextSnippetType4Listener {
    /**
     * This method will be invoked when user clicks on a [TextSnippetType4]
     */
    fun onTextSnippetType4Click(data: TextSnippetType4Data)
}
