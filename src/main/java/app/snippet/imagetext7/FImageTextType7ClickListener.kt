/*
 * Two callbacks for a type 7 snippet: its bottom button and its action click.
 */
package app.snippet.imagetext7

import com.elnenor.uikit.torlaNia.type7.FImageTextSnippetDataType7

interface FImageTextType7ClickListener {
    fun onBottomButtonClicked(data: FImageTextSnippetDataType7?)
    fun onFImageTextType7ActionClick(data: FImageTextSnippetDataType7?)
}
