/*
 * Plain string constants, many of them aliases: every TAG_SIZE_ entry and named default below
 * resolves to one of the SIZE_ strings.
 */
package com.elnenor.uikit.snippets

/** Size names that rating snippets take from the backend ("size" / "tag_size") or from a style. */
object SnippetConstants {
    const val SMALL = "small"
    const val MEDIUM = "medium"
    const val LARGE = "large"
    const val AUTO = "auto"

    const val SIZE_100 = "size_100"
    const val SIZE_200 = "size_200"
    const val SIZE_300 = "size_300"
    const val SIZE_400 = "size_400"
    const val SIZE_500 = "size_500"
    const val SIZE_600 = "size_600"
    const val SIZE_700 = "size_700"

    /**
     * The tag aliases stop at 500; none exists for 600 or 700.
     */
    const val TAG_SIZE_100 = SIZE_100
    const val TAG_SIZE_200 = SIZE_200
    const val TAG_SIZE_300 = SIZE_300
    const val TAG_SIZE_400 = SIZE_400
    const val TAG_SIZE_500 = SIZE_500

    /**
     * Four names here share size_200, so swapping one for another changes nothing.
     */
    const val DIM_CONFIG_2 = SIZE_200
    const val DEFAULT_RATING_SIZE = SIZE_200
    const val defaultRatingSize = SIZE_200
    const val resCardRatingSize = SIZE_300
    const val ratingSign = SIZE_100
}
