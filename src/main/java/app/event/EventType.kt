/*
 * Events are grouped by this key; a null key reaches no observers.
 */
package app.event

interface EventType {
    fun getKey(): String?
}
