/*
 * Snippet data that carries an image, which may be null.
 */
package snippets

import com.elnenor.uikit.data.image.ImageData

interface ImageSnippetData {
    val imageData: ImageData?
}
