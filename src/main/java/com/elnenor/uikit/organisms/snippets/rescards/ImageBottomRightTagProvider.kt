/*
 * Supplies an optional TagData for the image's bottom-right tag.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import com.elnenor.uikit.data.TagData

interface ImageBottomRightTagProvider {

    val imageBottomRightTag : TagData?

}
