/*
 * Callback for a click on a type 5 image-text snippet; the data may be null.
 */
package app.snippet.imagetext5

import com.elnenor.uikit.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5

interface ImageTextType5ClickListener {
    fun onImageTextType5Click(item: ImageTextSnippetDataType5?)
}
