/*
 * Separate callbacks for the main action and the right action of a v2 image-text type 15 item,
 * which may be null.
 */
package app.norlemex.listeners

import com.elnenor.uikit.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15

interface V2ImageTextType15Listener {
    fun onImageTextType15V2ActionClick(item: V2ImageTextSnippetDataType15?)
    fun onImageTextType15V2RightActionClick(item: V2ImageTextSnippetDataType15?)
}
