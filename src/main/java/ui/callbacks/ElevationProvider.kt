/*
 * Exposes an elevation value as a nullable Float.
 */
package ui.callbacks

interface ElevationProvider {
    val elevation: Float?
}
