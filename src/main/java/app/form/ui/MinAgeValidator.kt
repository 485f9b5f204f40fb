/*
 * Lower-bound age check that parses the text as an Int and compares it to the age, strictly when
 * exclusive. Text that does not parse fails, and null age data means Int.MAX_VALUE, so almost
 * nothing passes.
 */
package app.form.ui

import com.elnenor.uikit.organisms.snippets.customeditinput.AgeData

class MinAgeValidator(
    val ageData: AgeData?,
    val exclusive : Boolean
) : InputValidator {

    override fun isValid(value: InputValue): Boolean {
        val text = (value as TextInputValue).text ?: return false
        return try {
            val parsedNumber = text.toString().toInt()
            val min = ageData?.age ?: Int.MAX_VALUE
            if (exclusive) parsedNumber > min else parsedNumber >= min
        } catch (e: Throwable) {
            false
        }
    }

}
