/*
 * Holds the bus key "count_decrease" for count decreases.
 */
package interaction

import events.NamedEvent

object InteractionEvents {
    val COUNT_DECREASE_EVENT: app.event.EventType = NamedEvent("count_decrease")
}
