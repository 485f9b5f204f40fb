/*
 * Adds a nullable TagData to ImageDTInterface's image, title and subtitle, which it redeclares
 * with the same nullable types.
 */
package com.elnenor.uikit.data.interfaces

import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData

interface TaggedImageDTInterface : ImageDTInterface {
    override val titleData: TextData?
    val tagData: TagData?
    override val imageData: ImageData?
    override val subtitleData: TextData?
}
