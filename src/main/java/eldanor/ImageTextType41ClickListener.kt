/*
 * Callback for clicks on a type-41 image-text snippet; data may be null.
 */
package eldanor

import com.elnenor.uikit.organisms.snippets.imagetext.type41.ZImageTextSnippetDataType41

interface ImageTextType41ClickListener {
    fun onImageTextType41Click(data: ZImageTextSnippetDataType41?)
}
