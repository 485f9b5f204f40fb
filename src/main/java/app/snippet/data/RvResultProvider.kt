/*
 * Supplies a list of snippet response data, or null.
 */
package app.snippet.data

import com.elnenor.uikit.snippets.SnippetResponseData

interface RvResultProvider {
    fun getRvResult(): List<SnippetResponseData>?
}
