/*
 * Mutable, nullable count of visible cards, typed as Float, so fractions are allowed.
 */
package ui.callbacks

interface CardVisibility {
    var visibleCards: Float?
}
