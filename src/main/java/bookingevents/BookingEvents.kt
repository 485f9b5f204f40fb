/*
 * Two singleton NamedEvent objects, each identified only by its fixed key string.
 */
package bookingevents

import events.NamedEvent

object BuddyUpdateEvent : NamedEvent("buddy_update")
object SnippetInteractionProviderHandler : NamedEvent("snippet_interaction_provider")
