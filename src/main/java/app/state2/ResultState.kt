/*
 * Closed set of six singleton states, so when checks can be exhaustive.
 */
package app.state2

sealed class ResultState {
    object Initial : ResultState()
    object Idle : ResultState()
    object Loading : ResultState()
    object Success : ResultState()
    object Empty : ResultState()
    object Failure : ResultState()
}
