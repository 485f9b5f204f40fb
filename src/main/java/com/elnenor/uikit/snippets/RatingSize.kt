/*
 * Each size constant copies the matching SnippetConstants string, so RatingSize.medium and
 * SnippetConstants.MEDIUM compare equal.
 */
package com.elnenor.uikit.snippets

/** Bar-rating sizes; the same names as [SnippetConstants], plus the style's own size. */
object RatingSize {
    const val small = SnippetConstants.SMALL
    const val medium = SnippetConstants.MEDIUM
    const val large = SnippetConstants.LARGE
    const val size100 = SnippetConstants.SIZE_100
    const val size200 = SnippetConstants.SIZE_200
    const val size300 = SnippetConstants.SIZE_300
    const val size400 = SnippetConstants.SIZE_400
    const val size500 = SnippetConstants.SIZE_500
    const val size600 = SnippetConstants.SIZE_600
    const val size700 = SnippetConstants.SIZE_700
    /**
     * The only value here with no SnippetConstants counterpart.
     */
    const val themeDefault = "theme_default"
}
