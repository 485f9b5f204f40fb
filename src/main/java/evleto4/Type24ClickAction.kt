package evleto4

import android.view.View
import com.elnenor.uikit.torlaNia.type24.FImageTextSnippetType24

/** Clicks on a type-24 snippet: [kind] 0 is the card, 1 its right action. */
class Type24ClickAction(private val snippet: FImageTextSnippetType24, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val data = snippet.snippetData ?: return
        if (kind == 0) snippet.interaction?.onSnippetType24Click(data)
        else snippet.interaction?.onSnippetType24RightButtonClick(data)
    }
}
