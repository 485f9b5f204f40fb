/*
 * Callback for clicks on a V2 image-text type 7 snippet, given its data.
 */
package imagetextv2type7

import com.elnenor.uikit.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

interface SnippetInteraction {
    fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
}

