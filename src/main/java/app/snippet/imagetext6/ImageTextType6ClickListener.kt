/*
 * Callback for a click on a type 6 image-text snippet; the data may be null.
 */
package app.snippet.imagetext6

import com.elnenor.uikit.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6

interface ImageTextType6ClickListener {
    fun onImageTextType6Click(item: ImageTextSnippetDataType6?)
}
