/*
 * Callbacks for a v2 type-23 snippet: a tap, an expanded description, a failed increment and a
 * decrement, each given the snippet's data or null.
 */
package snippetinteraction

import com.elnenor.uikit.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23

interface V2EvleTo3Interaction {
    fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?)
    fun onV2ImageTextSnippetType23DescriptionExpanded(data: V2ImageTextSnippetDataType23?)
    fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)
    fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)
}

