/*
 * Callbacks raised by a type 23 image-text snippet for card, action, button and checkbox clicks;
 * sub-item selection comes from SubItemSelectionInteraction and is redeclared here.
 */
package evleto3

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23

interface EvleTo3Interaction : interaction.SubItemSelectionInteraction {
    fun onEvleTo3Click(data: ImageTextSnippetDataType23?)
    fun onSnippetType23Click(actionItem: ActionItemData?)
    override fun onSnippetType23SubItemSelected(postbackParams: List<String>)
    fun onSnippetType23ButtonClick(button: ButtonData?)
    fun onSnippetType23CheckboxClick(isChecked: Boolean?)
}

