package snippetclick

import android.view.View
import com.elnenor.uikit.organisms.snippets.imagetext.type50.ZV2ImageTextSnippetType50

/** A tap on a v2 type-50 snippet runs the bound data's click action. */
class ZV2ImageTextSnippetType50SnippetClickListener(private val snippet: ZV2ImageTextSnippetType50) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val action = snippet.snippetData?.clickAction ?: return
        snippet.interaction?.handleClickActionEvent(action.actionData, null)
    }
}
