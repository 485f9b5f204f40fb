/*
 * Callback for clicks on a V2 image-text type 2 snippet, given its data.
 */
package imagetextv2type2

import com.elnenor.uikit.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2

interface SnippetInteraction {
    fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
}

