/*
 * Events for a slot chosen at a nullable position and for clearing the choice.
 */
package slotevents

import events.NamedEvent

data class SlotEvent(val position: Int?) : NamedEvent("slot_event")

object ClearSlotSelection : NamedEvent("clear_slot_selection")
