/*
 * Callbacks from a V2 image-text type 14 snippet; the click and bottom CTA handlers default to
 * doing nothing, and the other three must be implemented.
 */
package imagetext

import com.elnenor.uikit.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14

interface ImageTextInteraction {
    fun onImageTextType14Clicked(data: V2ImageTextSnippetDataType14?) {}
    fun onImageTextType14BottomCTAClicked(data: V2ImageTextSnippetDataType14?) {}
    fun onImageTextType14V2Impression(item: V2ImageTextSnippetDataType14?)
    fun onImageTextType14V2RightActionClick(item: V2ImageTextSnippetDataType14?)
    fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)
}
