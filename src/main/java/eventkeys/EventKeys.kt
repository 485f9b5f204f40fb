/*
 * Bus keys for booking, membership and profile flows, each a NamedEvent with a fixed key string,
 * except ClosePageEvent, whose key is the page name it carries.
 */
package eventkeys

import events.NamedEvent

data class ClosePageEvent(val name: String) : NamedEvent(name)

/**
 * A class, so each instance is a new object sharing the key "event_key".
 */
class EventKey : NamedEvent("event_key")

/** The booking detail's reload: ActionHandler dispatches refresh_pages "booking_details" under the same key. */
object BookingDetailUpdateKey : NamedEvent("booking_details")
object BookingFlowFinishedEvent : NamedEvent("booking_flow_finished")
object BookingSyncedKey : NamedEvent("booking_synced")
object DismissUnifiedSp : NamedEvent("dismiss_unified_sp")
object KidsSportsEventKey : NamedEvent("kids_sports")
object RefundMembershipEvent : NamedEvent("refund_membership")
object TrialBookedEvent : NamedEvent("trial_booked")

object ProfileEvents {
    val PROFILE_UPDATE: app.event.EventType = NamedEvent("profile_update")
}
