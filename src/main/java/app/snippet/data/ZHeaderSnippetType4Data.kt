/*
 * Header data holding type-4 headers and an optional aspect ratio, which is null by default.
 */
package app.snippet.data

import com.elnenor.uikit.organisms.snippets.headers.SnippetHeaderType4

data class HeaderSnippetType4Data(
    @JvmField val headerType4List: List<SnippetHeaderType4>,
    @JvmField val aspectRatio: Float? = null
) : HeaderSnippetData
