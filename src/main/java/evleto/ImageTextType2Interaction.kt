/*
 * Callback for clicks on an image-text type 2 snippet, given its data.
 */
package evleto

import com.elnenor.uikit.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2

interface ImageTextType2Interaction {
    fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
}

