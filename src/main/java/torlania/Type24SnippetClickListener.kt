/*
 * Callbacks for a type-24 snippet's body and its right button; data may be null.
 */
package torlania

import com.elnenor.uikit.torlaNia.type24.GarraniaImageTextSnippetDataType24

interface Type24SnippetClickListener {
    fun onSnippetType24Click(data: GarraniaImageTextSnippetDataType24?)
    fun onSnippetType24RightButtonClick(data: GarraniaImageTextSnippetDataType24?)
}
