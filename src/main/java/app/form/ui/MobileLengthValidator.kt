package app.form.ui

import com.elnenor.uikit.organisms.snippets.customeditinput.MobileStateData

class MobileLengthValidator(
    val mobileStateData: MobileStateData?
) : InputValidator {

    /**
     * True only when text exists and its length differs; a null config never applies.
     */
    override fun isValid(value: InputValue): Boolean {
        if (mobileStateData == null) return false

        val text = (value as TextInputValue).text as String?

        // Applies when the entered number's length differs from the expected one
        return (text != null && mobileStateData.length != text.length)
    }

}
