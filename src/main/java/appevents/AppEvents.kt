/*
 * Event-bus keys as NamedEvent instances: fixed singletons, plus NamedFragmentEvent, whose key is
 * whatever name it is built with.
 */
package appevents

import events.NamedEvent

data class NamedFragmentEvent(val name: String) : NamedEvent(name)

object BackEvent : NamedEvent("back")
object DismissEvent : NamedEvent("dismiss")
object TrialEvent : NamedEvent("trial")
object SlotsEvent : NamedEvent("slots")

object EventTypes {
    val REFRESH: app.event.EventType = NamedEvent("refresh")
}
