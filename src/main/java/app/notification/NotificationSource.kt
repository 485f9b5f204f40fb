/*
 * Supplies an iterator over the available notification filters.
 */
package app.notification

interface NotificationSource {
    fun listHandlers(): Iterator<NotificationFilter>
}
