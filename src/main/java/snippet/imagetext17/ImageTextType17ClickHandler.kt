package snippet.imagetext17

import android.view.View
import com.elnenor.uikit.torlaNia.type17.FImageTextSnippetType17

/**
 * Clicks on a type-17 snippet: [kind] 0 is the card, 1 the bottom button, which reports the button
 * that is shown (the expanded one while expanded, else the collapsed one).
 */
class ImageTextType17ClickHandler(private val snippet: FImageTextSnippetType17, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val data = snippet.snippetData ?: return
        if (kind == 0) {
            snippet.interaction?.onFImageTextType17ActionClick(data)
        } else {
            val button = if (data.isExpanded == true) data.buttons?.expanded else data.buttons?.collapsed
            snippet.interaction?.onType17ButtonClicked(button)
        }
    }
}
