/*
 * Callback for clicks on an image-text type 17 snippet, given its data.
 */
package imagetext17

import com.elnenor.uikit.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17

interface ImageTextType17Interaction {
    fun onImageTextType17Click(data: ImageTextSnippetDataType17?)
}

