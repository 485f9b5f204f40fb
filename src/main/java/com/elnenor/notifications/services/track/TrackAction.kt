/*
 * Values sent as a track request's "action" field.
 */
package com.elnenor.notifications.services.track

enum class TrackAction constructor(val action: String) {
    ACTION_CLICKED("clicked"),
    ACTION_RECEIVED("received"),
}
