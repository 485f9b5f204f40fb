/*
 * Callback for a click on a version 2 type 9 image-text snippet.
 */
package snippet.imagetext9v2

import com.elnenor.uikit.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9

interface ImageTextType9V2Listener {
    fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
}
