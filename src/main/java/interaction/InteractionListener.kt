/*
 * Callback for clicks on a V2 image-text type 36 snippet, given its data.
 */
package interaction

import com.elnenor.uikit.organisms.snippets.imagetext.v2_type36.V2ImageTextSnippetDataType36

interface InteractionListener {
    fun onV2ImageTextType36Click(data: V2ImageTextSnippetDataType36?)
}
