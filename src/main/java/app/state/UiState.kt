/*
 * Closed set of screen states: content loaded or nothing to show.
 */
package app.state

sealed class UiState {

    object Loaded : UiState()

    object Empty : UiState()

}
