/*
 * Three singleton NamedEvent objects, each identified only by its fixed key string.
 */
package actions

import events.NamedEvent

object ActionEventKey : NamedEvent("action_event")
object SportsDataAvailable : NamedEvent("sports_data_available")
object DeeplinkEnableSports : NamedEvent("deeplink_enable_sports")
