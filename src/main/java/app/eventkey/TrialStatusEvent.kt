/*
 * Singleton event type that the event bus identifies by its fixed key.
 */
package app.eventkey

import app.event.EventType

object TrialStatusEvent : EventType {
    override fun getKey(): String = "trial_status"
}
