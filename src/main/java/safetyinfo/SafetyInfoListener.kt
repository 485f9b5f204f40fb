/*
 * Parameterless callback that implementers use to react to the safety info action.
 */
package safetyinfo

interface SafetyInfoListener {
    fun onSafetyInfoAction()
}
