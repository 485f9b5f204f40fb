/*
 * Callback for a click on a type 30 image-text snippet, with nullable data.
 */
package snippet.imagetext30

import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30

interface ImageTextType30Listener {
    fun onImageTextType30Click(data: ImageTextSnippetDataType30?)

}
