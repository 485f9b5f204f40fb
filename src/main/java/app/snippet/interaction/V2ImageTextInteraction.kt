/*
 * Callbacks from a type-31 image-text snippet: the end of its transition, and a click whose data
 * may be null.
 */
package app.snippet.interaction

import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31

interface V2ImageTextInteraction {
    fun onV2ImageText31TransitionEnd()
    fun onV2ImageTextType31Click(data: V2ImageTextSnippetDataType31?)
}
