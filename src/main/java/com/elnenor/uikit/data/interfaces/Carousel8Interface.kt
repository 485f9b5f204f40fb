/*
 * Combines rating data with image, title, subtitle and optional text, redeclaring the inherited
 * properties and adding a nullable left tag text.
 */
package com.elnenor.uikit.data.interfaces

import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData

interface Carousel8Interface : RatingInterface, OptionalIDTInterface {

    override val imageData: ImageData?
    override val titleData: TextData?
    override val subtitleData: TextData?
    override val optionalTextData: TextData?
    override val ratingData: TagData?
    val leftTagData: TextData?
}
