/*
 * Two singleton event-bus keys, one for photo removal and one for photo upload.
 */
package eventtypes

import events.NamedEvent

object PhotoRemovedEvent : NamedEvent("photo_removed")
object PhotoUploadedEvent : NamedEvent("photo_uploaded")
