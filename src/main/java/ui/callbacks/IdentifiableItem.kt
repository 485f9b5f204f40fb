/*
 * Gives an item a nullable string id.
 */
package ui.callbacks

interface IdentifiableItem {
    val id: String?
}
