/*
 * Click callback for the v2 type-1 image-text snippet; it is also a ToggleInteractionListener, and
 * the clicked data may be null.
 */
package snippet.click.v2

import app.snippet.action.ToggleInteractionListener
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1

interface ImageTextType1V2ClickListener : ToggleInteractionListener {
    fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)
}
