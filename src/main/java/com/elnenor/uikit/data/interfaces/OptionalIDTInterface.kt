/*
 * Adds a nullable optional text to ImageDTInterface's image, title and subtitle, which it
 * redeclares unchanged.
 */
package com.elnenor.uikit.data.interfaces

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData

interface OptionalIDTInterface : ImageDTInterface {

    override val imageData: ImageData?
    override val titleData: TextData?
    override val subtitleData: TextData?
    val optionalTextData: TextData?
}
