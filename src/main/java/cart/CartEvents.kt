/*
 * Holds the "cart_update" event-bus key as an EventType constant.
 */
package cart

import events.NamedEvent

object CartEvents {
    val CART_UPDATE: app.event.EventType = NamedEvent("cart_update")
}
