/*
 * Copies each edit of the field into the item's data and, for non-empty text with a regex, sets or
 * clears the field's error from whether the whole text matches.
 */
package com.elnenor.uikit.molecules

import android.text.Editable
import android.text.TextWatcher
import com.elnenor.uikit.data.inputtext.ZInputTypeData

class InputTextWatcher(
    private val inputData: ZInputTypeData,
    private val viewHolder: InputTextViewHolder
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        editable?.run {
            // Saved on every change, including when the field becomes empty.
            inputData.text = editable.toString()
            // Empty text skips validation and leaves any earlier error shown; for example, regex
            // [0-9]+ on "12a" sets errorText, while on "12" it clears the error.
            if (editable.isNotEmpty()) {
                val text = editable.toString()
                inputData.inputTextData?.let { inputTextData ->
                    inputTextData.regex?.let { regex ->
                        if (regex.toRegex().matches(text)) {
                            viewHolder.textInputField.editText.error = null
                        } else {
                            viewHolder.textInputField.editText.error =
                                inputTextData.errorText?.text
                        }
                    }
                }
            }
        }
    }
}
