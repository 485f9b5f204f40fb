/*
 * A single callback for clicks on a type 3 text snippet.
 */
package app.ui.snippets

import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data

interface TextSnippetType3Listener {
    fun onTextSnippetType3Click(data: TextSnippetType3Data?)
}
