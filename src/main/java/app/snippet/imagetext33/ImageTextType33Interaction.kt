/*
 * Callback run when a type-33 image-text snippet is clicked; it receives that snippet's data.
 */
package app.snippet.imagetext33

import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33

interface ImageTextType33Interaction {
    fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)
}
