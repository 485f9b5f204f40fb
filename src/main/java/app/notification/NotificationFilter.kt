/*
 * Decides whether a notification payload matches, returning true if so.
 */
package app.notification

import com.elnenor.notifications.notification.data.NotificationPayload

interface NotificationFilter {
    fun matches(payload: NotificationPayload): Boolean
}
