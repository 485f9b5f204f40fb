package imagetext

import com.elnenor.uikit.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11

/**
 * A listener fired when an image text snippet type 11 is clicked.
 */
interface ImageTextType11ClickListener {
    /**
     * The item is non-null by type.
     */
    fun onImageTextSnippetType11Click(item: ImageTextSnippetDataType11?)
}
