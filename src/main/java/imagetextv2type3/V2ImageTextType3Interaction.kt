/*
 * Callbacks for a V2 image-text type 3 snippet: a click with its data and a generic action.
 */
package imagetextv2type3

import com.elnenor.uikit.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3

interface V2ImageTextType3Interaction {
    fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)
    fun performAction(actionData: Any?)
}

