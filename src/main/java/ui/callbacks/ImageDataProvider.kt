/*
 * Exposes nullable image data for the implementing item.
 */
package ui.callbacks

import com.elnenor.uikit.data.image.ImageData

interface ImageDataProvider {
    val imageData: ImageData?
}
