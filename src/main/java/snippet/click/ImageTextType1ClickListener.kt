/*
 * Callback receiving the clicked type-1 image-text snippet's data, which may be null.
 */
package snippet.click

import com.elnenor.uikit.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1

interface ImageTextType1ClickListener {
    fun onImageTextType1Click(data: ImageTextSnippetDataType1?)
}
