/*
 * Extends RestaurantClickListener with one callback for a button click on type-32 image-text
 * snippet data, which may be null.
 */
package app.snippets.imagetext

import app.snippet.action.RestaurantClickListener
import com.elnenor.uikit.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32

interface ImageTextButtonListener : RestaurantClickListener {
    fun handleButtonClickActionEvent(data: ImageTextSnippetDataType32?)
}
