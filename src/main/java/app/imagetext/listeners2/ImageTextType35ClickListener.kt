/*
 * Receives clicks on an image-text type 35 item, whose data may be null.
 */
package app.imagetext.listeners2

import com.elnenor.uikit.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35

interface ImageTextType35ClickListener {
    fun onImageTextType35Click(item: ImageTextSnippetDataType35?)
}
