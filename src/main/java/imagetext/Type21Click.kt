/*
 * One class handles both type 21 buttons, with kind choosing the callback; nothing happens before
 * the snippet has data or when the chosen button has none.
 */
package imagetext

import android.view.View
import com.elnenor.uikit.ViewProvider
import com.elnenor.uikit.torlaNia.type21.FImageTextSnippetType21

/** Clicks on a type-21 snippet's buttons: [kind] 0 is the main button, 1 the right button. */
class Type21Click(private val snippet: FImageTextSnippetType21, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val data = snippet.currentData ?: return
        if (kind == 0) {
            data.buttonData?.let { snippet.interaction?.onType21ButtonClick(it) }
        } else {
            data.rightButtonData?.let {
                val clicked = view
                // The right-button handler also receives the clicked view, through a ViewProvider.
                snippet.interaction?.onType21RightButtonClick(it, object : ViewProvider {
                    override val view: View = clicked
                })
            }
        }
    }
}
