/*
 * Callback for a tap on a v2 type-6 snippet, given its data or null.
 */
package snippetinteraction

import com.elnenor.uikit.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6

interface V2ImageTextType6Interaction {
    fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
}

