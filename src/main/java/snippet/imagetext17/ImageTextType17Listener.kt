/*
 * Callbacks for a type 17 snippet's action click and button click, both with nullable data.
 */
package snippet.imagetext17

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.torlaNia.type17.FImageTextSnippetDataType17

interface ImageTextType17Listener {
    fun onFImageTextType17ActionClick(data: FImageTextSnippetDataType17?)
    fun onType17ButtonClicked(buttonData: ButtonData?)
}
