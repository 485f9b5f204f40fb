/*
 * Upper-bound age check that parses the text as an Int and compares it to the age, strictly when
 * exclusive. Text that does not parse fails, and null age data means a limit of 0.
 */
package app.form.ui

import com.elnenor.uikit.organisms.snippets.customeditinput.AgeData

class MaxAgeValidator(
    val ageData: AgeData?,
    val exclusive : Boolean
) : InputValidator {

    override fun isValid(value: InputValue): Boolean {
        val text = (value as TextInputValue).text ?: return false
        return try {
            val parsedNumber = text.toString().toInt()
            val max: Int = ageData?.age ?: 0
            if (exclusive) parsedNumber < max else parsedNumber <= max
        } catch (e: Throwable) {
            false
        }
    }

}
