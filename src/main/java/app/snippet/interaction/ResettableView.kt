/*
 * Contract for a component that exposes a single reset operation to its callers.
 */
package app.snippet.interaction

interface ResettableView {
    fun reset()
}
