/*
 * Lets an item report whether it should currently be shown.
 */
package app.journey

interface VisibilityAware {
    fun isVisible(): Boolean
}
