/*
 * Adds a button-click callback with nullable ActionItemData to RestaurantCardInteraction.
 */
package lornedor

import app.snippet.action.RestaurantCardInteraction
import com.elnenor.uikit.data.action.ActionItemData

interface LorneDorType3ClickListener : RestaurantCardInteraction {
    fun onLorneDorType3ButtonClick(data: ActionItemData?)
}
