/*
 * Receives bottom-button taps from a type-10 image-text snippet; its data may be null.
 */
package snippet

import com.elnenor.uikit.torlaNia.type10.FImageTextSnippetDataType10

interface ClickListener {
    fun onBottomButtonClicked(data: FImageTextSnippetDataType10?)
}
