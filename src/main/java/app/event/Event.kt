/*
 * Pairs an event type with an optional payload of any kind.
 */
package app.event

data class Event(val type: EventType, val data: Any? = null)
