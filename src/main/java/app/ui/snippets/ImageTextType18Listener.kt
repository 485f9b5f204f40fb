/*
 * Callbacks for clicks on, and impressions of, type 18 image-text snippets.
 */
package app.ui.snippets

import com.elnenor.uikit.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18

interface ImageTextType18Listener {
    fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
    fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)
}
