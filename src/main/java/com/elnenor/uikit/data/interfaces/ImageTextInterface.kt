/*
 * Merges ImageDataProvider with TitleInterface, so implementers supply a nullable image and title.
 */
package com.elnenor.uikit.data.interfaces

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import ui.callbacks.ImageDataProvider

interface ImageTextInterface : ImageDataProvider, TitleInterface {
    override val imageData: ImageData?
    override val titleData: TextData?
}
