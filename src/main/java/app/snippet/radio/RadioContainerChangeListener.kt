/*
 * Reports a checkbox change in a radio container with its new checked state.
 */
package app.snippet.radio

import com.elnenor.uikit.organisms.snippets.imagetext.garrania.radiocontainertype1.ZRadioContainerType1Data

interface RadioContainerChangeListener {
    fun onCheckBoxChanged(item: ZRadioContainerType1Data, isChecked: Boolean)
}
