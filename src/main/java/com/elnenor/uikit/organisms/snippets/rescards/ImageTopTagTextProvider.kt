/*
 * Supplies an optional TagData for the image's top tag text.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import com.elnenor.uikit.data.TagData

interface ImageTopTagTextProvider {
    val imageTopTagText : TagData?
}
