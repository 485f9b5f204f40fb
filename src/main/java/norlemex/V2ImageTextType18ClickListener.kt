/*
 * Callback for clicks on a V2 image text type 18 snippet, given its nullable data.
 */
package norlemex

import com.elnenor.uikit.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18

interface V2ImageTextType18ClickListener {
    fun onZV2ImageTextSnippetType18Clicked(item: V2ImageTextSnippetDataType18?)
}
