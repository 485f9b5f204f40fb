package app.snippet.data

import com.elnenor.uikit.organisms.snippets.headers.SnippetHeaderType4

/**
 * aspectRatio defaults to null when none is given for the header list.
 */
data class ZHeaderSnippetType4Data(
    val headerType4List: List<SnippetHeaderType4>,
    val aspectRatio: Float? = null
) : HeaderSnippetData
