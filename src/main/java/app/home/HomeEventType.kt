package app.home

import app.event.EventType

/**
 * Bus key that HomeFragment's loginObserver listens to in order to reload the home feed.
 */
object HomeEventType : EventType {
    override fun getKey(): String = "home_event"
}
