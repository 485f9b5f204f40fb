/*
 * Restaurant click listener extended with callbacks for two separate action items.
 */
package app.snippet.action

import com.elnenor.uikit.data.action.ActionItemData

interface ActionItemClickListener : RestaurantClickListener {
    fun onActionItem1Clicked(item: ActionItemData?)

    fun onActionItem2Clicked(item: ActionItemData?)
}
