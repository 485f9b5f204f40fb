/*
 * Callback for a type 43 container click, given its action item.
 */
package imagetextaction

import com.elnenor.uikit.data.action.ActionItemData

interface ImageTextType43ClickListener {
    fun onContainerClicked(actionItem: ActionItemData)
}
