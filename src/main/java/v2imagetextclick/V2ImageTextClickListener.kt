/*
 * Callback for a tap on a v2 type-29 snippet, given its data.
 */
package v2imagetextclick

import com.elnenor.uikit.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29

interface V2ImageTextClickListener {
    fun onV2ImageTextClicked(data: V2ImageTextSnippetDataType29)
}
