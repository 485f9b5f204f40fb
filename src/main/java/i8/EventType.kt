/*
 * Bus event type whose key is the lowercased constant name, "timer_finished".
 */
package i8

enum class EventType : app.event.EventType {
    TIMER_FINISHED;

    override fun getKey(): String = name.lowercase()
}
