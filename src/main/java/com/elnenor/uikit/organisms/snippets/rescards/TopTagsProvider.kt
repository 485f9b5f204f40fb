/*
 * Supplies optional top tags; the list and entries may be null.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import com.elnenor.uikit.data.TagData

interface TopTagsProvider {

    val topTags: List<TagData?>?
}
