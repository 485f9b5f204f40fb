/*
 * Exposes the form data's current text, read live on each access rather than copied.
 */
package app.form.ui

import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputTextData

class TextInputValue(val data: ZCustomEditInputTextData) : InputValue {
    val text: CharSequence?
        get() {
            return data.text
        }
}
