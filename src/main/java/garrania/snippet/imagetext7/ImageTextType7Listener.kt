/*
 * Receives type 7 image-text snippet clicks; the data may be null.
 */
package garrania.snippet.imagetext7

import com.elnenor.uikit.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7

interface ImageTextType7Listener {
    fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
}
