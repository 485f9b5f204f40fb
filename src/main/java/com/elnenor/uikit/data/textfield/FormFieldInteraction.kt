/*
 * Callbacks a list item offers for form field changes and focus changes.
 */
package com.elnenor.uikit.data.textfield

import com.elnenor.uikit.utils.rv.data.UniversalRvData

interface FormFieldInteraction: UniversalRvData {

    fun handleFormField(formFieldData: FormFieldData)
    fun onFocusChange(hasFocus: Boolean)
}
