/*
 * Exposes viewport height and width as plain Ints.
 */
package ui.callbacks

interface ViewportProvider {
    val viewportHeight: Int
    val viewportWidth: Int
}
