/*
 * Singleton event type that the event bus identifies by its fixed key.
 */
package app.eventkey

import app.event.EventType

object ConfigSyncedEvent : EventType {
    override fun getKey(): String = "config_synced"
}
