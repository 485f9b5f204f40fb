/*
 * Holds one global, nullable LocationCallback that any code may set or replace.
 */
package app.location

object LocationCallbacks {
    @JvmField
    var listener : LocationCallback? = null
}
