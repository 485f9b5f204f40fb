/*
 * Callbacks for a v2 type 20 image-text snippet: a click with its view, and a copy-icon click.
 */
package app.ui.snippets

import android.view.View
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20

interface V2EvleTo0Listener {
    fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?)
    fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)
}
