/*
 * Bus event types whose key is the constant's exact name, "RELOAD".
 */
package event

enum class EventActionType : app.event.EventType {
    RELOAD;

    override fun getKey(): String? = name
}
