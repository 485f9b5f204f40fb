/*
 * Callbacks a custom edit input reports to: right-button, end-icon and editor-action taps, text
 * changes with a Boolean state, and date-picker requests by tag.
 */
package app.form.ui

import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputTextData

interface CustomEditInteraction {

    fun onRightButtonClicked(data: ZCustomEditInputTextData)

    fun onEndIconClicked(data: ZCustomEditInputTextData)

    fun onEditorActionClicked(data: ZCustomEditInputTextData, actionId: Int)

    fun onCustomEditTextChanged(data: ZCustomEditInputTextData, state: Boolean)

    fun showDateDialog(datePickerTag: String, dateExtraType: DateExtraType?)
}
