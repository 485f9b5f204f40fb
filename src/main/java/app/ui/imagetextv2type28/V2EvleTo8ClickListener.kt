/*
 * Receives clicks on a v2 type 28 image-text snippet, with non-null data.
 */
package app.ui.imagetextv2type28

import com.elnenor.uikit.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28

interface V2EvleTo8ClickListener {
    fun onV2EvleTo8Click(data: V2ImageTextSnippetDataType28)
}
