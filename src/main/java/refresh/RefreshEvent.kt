/*
 * Gives the app's Event class a second name in this package; no new type.
 */
package refresh

typealias RefreshEvent = app.event.Event
