/*
 * Callback for clicks on an image-text type 4 snippet, given its data.
 */
package imagetext4

import com.elnenor.uikit.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4

interface ImageTextType4Interaction {
    fun onImageTextType4Click(data: ImageTextSnippetDataType4?)
}

