/*
 * Callback for clicks on an ImageTextSnippetDataType9 item, which may be null.
 */
package listeners

import com.elnenor.uikit.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9

interface ImageTextType9ClickListener {
    fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
}
