/*
 * Exposes optional separator config for the bottom of a snippet.
 */
package ui.callbacks

import com.elnenor.uikit.snippets.SnippetConfigSeparator

interface BottomSeparatorProvider {
    val bottomSeparatorData : SnippetConfigSeparator?
}
