/*
 * Exposes whether controls hide on their own; implementers supply the flag.
 */
package autohide

interface AutoHideProvider {
    val autoHideControls: Boolean
}
