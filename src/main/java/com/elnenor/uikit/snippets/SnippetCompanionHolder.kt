/*
 * An empty class whose only member is an empty companion object, which companion extensions can
 * target.
 */
package com.elnenor.uikit.snippets

class SnippetCompanionHolder {
    companion object
}
