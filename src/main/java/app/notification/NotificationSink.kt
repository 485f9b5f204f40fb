/*
 * Adds showing and cancelling by id to a source of notification filters.
 */
package app.notification

import com.elnenor.notifications.notification.data.NotificationPayload

interface NotificationSink : NotificationSource {
    fun show(payload: NotificationPayload): Boolean
    fun cancel(id: Int)
}
