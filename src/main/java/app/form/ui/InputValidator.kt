package app.form.ui

/**
 * Shown implementations cast to TextInputValue outside any try, so other input kinds throw.
 */
interface InputValidator {
    /** Returns true when this state's condition is met for [value]. */
    fun isValid(value: InputValue): Boolean
}
