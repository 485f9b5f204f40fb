/*
 * Exposes the snippet's right_button as a ViewProvider view, looking it up again on each access.
 * The ZButton cast throws if no ZButton is found.
 */
package app.imagetext.type21

import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.uikit.ViewProvider
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.torlaNia.type21.FImageTextSnippetType21

class Type21RightButtonHolder(val snippet: FImageTextSnippetType21) : ViewProvider {
    override val view: View
        get() = snippet.findViewById(R.id.right_button) as ZButton
}
