/*
 * Holds the "bridge_action" event-bus key as an EventType constant.
 */
package bridge

import events.NamedEvent

object BridgeActionProvider {
    val ACTION_EVENT: app.event.EventType = NamedEvent("bridge_action")
}
