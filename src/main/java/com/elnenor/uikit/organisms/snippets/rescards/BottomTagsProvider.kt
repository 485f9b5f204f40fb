/*
 * Supplies optional bottom tags; the list and entries may be null.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import com.elnenor.uikit.data.TagData

interface BottomTagsProvider {
    val bottomTags: List<TagData?>?
}
