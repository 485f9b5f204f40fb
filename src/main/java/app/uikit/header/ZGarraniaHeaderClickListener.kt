/*
 * Handles clicks on a ZGarraniaHeaderSnippetType1 bottom tag. When the bottom tag's click action
 * carries TooltipActionData, a tooltip is shown below an anchor view chosen by type. Otherwise the
 * action data is handed to the header's interactionClickHandler. The header's currentData is read
 * only when the click happens, so the listener follows whatever data the header holds at that
 * moment.
 */
package app.uikit.header

import android.content.Context
import android.view.Gravity
import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.tooltip.TooltipActionData
import com.elnenor.uikit.organisms.snippets.fitsoheader1.ZGarraniaHeaderSnippetType1
import com.elnenor.uikit.utils.showTooltip

// Type 0 anchors the tooltip to the bottom tag, any other type to the bottom tag text
class ZGarraniaHeaderClickListener(val header : ZGarraniaHeaderSnippetType1, val context : Context, val type : Int): View.OnClickListener{
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                // If currentData, bottomTag, clickAction or actionData is null, this check fails.
                // The else branch then forwards null action data, and nothing happens when the
                // header has no handler.
                if (header.currentData?.bottomTag?.clickAction?.actionData is TooltipActionData) {
                    // currentData is read again and cast explicitly, since a smart cast cannot
                    // hold across these reads.
                    showTooltip(
                         context,
                         header.findViewById<ZTag>(R.id.bottom_tag)!!,
                         Gravity.BOTTOM,
                        4,
                        false,
                        true,
                        false,
                        false,
                        true,
                        200L,
                        header.currentData?.bottomTag?.clickAction?.actionData as TooltipActionData
                    )
                } else
                    header.interactionClickHandler
                        ?.handleClickActionEvent(header.currentData?.bottomTag?.clickAction?.actionData, null)
            }
            else -> {
                if (header.currentData?.bottomTag?.clickAction?.actionData is TooltipActionData) {
                                        // Uses the same tooltip arguments as the type 0 branch;
                                        // only the anchor view differs. The !! throws if the
                                        // header has no bottom_tag_text view.
                                        showTooltip(
                         context,
                         header.findViewById<ZTextView>(R.id.bottom_tag_text)!!,
                         Gravity.BOTTOM,
                        4,
                        false,
                        true,
                        false,
                        false,
                        true,
                        200L,
                        header.currentData?.bottomTag?.clickAction?.actionData as TooltipActionData
                    )
                } else
                    header.interactionClickHandler
                        ?.handleClickActionEvent(header.currentData?.bottomTag?.clickAction?.actionData, null)
            }
        }
    }
}
