/*
 * Names the rating snippet item kinds; the constants keep their lowercase spellings.
 */
package com.elnenor.uikit.snippets

enum class RATING_SNIPPET_ITEM_TYPE {
    tag,
    tag_v2,
    stars,
    text,
    block,
    bar
}
