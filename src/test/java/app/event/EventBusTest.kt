/*
 * Tests EventBus delivery. An event reaches only the observers of its key, and adding the same
 * observer twice still delivers the event once. Removing an observer stops delivery, and an
 * observer may remove itself during a dispatch without keeping the other observers from running.
 */
package app.event

import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test

class EventBusTest {

    /**
     * Each call makes a new EventType object, so these tests pass only if the bus matches
     * observers by key string rather than by object identity.
     */
    private fun type(key: String) = object : EventType {
        override fun getKey() = key
    }

    @Test
    fun anEventReachesEachObserverOfItsKeyOnceUntilRemoved() {
        val got = mutableListOf<Any?>()
        val observer = Observer<Event> { got.add(it.data) }
        EventBus.addObserver(type("bus_booking_changed"), observer)
        // The duplicate add does not double delivery: got ends with one entry.
        EventBus.addObserver(type("bus_booking_changed"), observer)
        EventBus.dispatch(Event(type("bus_profile_changed"), "other"))
        EventBus.dispatch(Event(type("bus_booking_changed"), 1))
        EventBus.removeObserver(type("bus_booking_changed"), observer)
        EventBus.dispatch(Event(type("bus_booking_changed"), 2))
        assertEquals(listOf<Any?>(1), got)
    }

    @Test
    fun anObserverMayRemoveItselfWhileAnEventIsDelivered() {
        val got = mutableListOf<String>()
        val key = type("bus_once")
        lateinit var once: Observer<Event>
        once = Observer { got.add("once"); EventBus.removeObserver(key, once) }
        EventBus.addObserver(key, once)
        EventBus.addObserver(key) { got.add("always") }
        // The first dispatch runs once and then always; the second runs only always.
        EventBus.dispatch(Event(key))
        EventBus.dispatch(Event(key))
        assertEquals(listOf("once", "always", "always"), got)
    }
}
