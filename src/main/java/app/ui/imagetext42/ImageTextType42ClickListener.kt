/*
 * Receives clicks on a type 42 image-text snippet, with nullable data.
 */
package app.ui.imagetext42

import com.elnenor.uikit.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42

interface ImageTextType42ClickListener {
    fun onImageTextType42Click(data: ImageTextSnippetDataType42?)
}
