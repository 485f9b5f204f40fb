/*
 * Callback for taps on a V2 image-text type 35 snippet, whose data may be null.
 */
package interactions

import com.elnenor.uikit.organisms.snippets.imagetext.v2_type35.V2ImageTextSnippetDataType35

interface InteractionListener {
    fun onV2ImageTextType35Click(data: V2ImageTextSnippetDataType35?)
}
