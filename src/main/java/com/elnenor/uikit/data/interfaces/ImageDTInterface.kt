/*
 * Merges ImageDataProvider with DescriptiveTitleInterface, so implementers supply a nullable
 * image, title and subtitle through one type.
 */
package com.elnenor.uikit.data.interfaces

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import ui.callbacks.ImageDataProvider

interface ImageDTInterface : ImageDataProvider, DescriptiveTitleInterface {
    override val imageData: ImageData?
    override val titleData: TextData?
    override val subtitleData: TextData?
}
