/*
 * Adds a restaurant click callback, passing card data and click action, both nullable.
 */
package app.snippet.action

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseData

interface RestaurantClickListener : RestaurantCardInteraction {
    fun onRestaurantClick(item: ZResCardBaseData?, clickAction: ActionItemData?)
}
