/*
 * A separate event object carrying the same name as refresh.RefreshAll.
 */
package screen

import events.NamedEvent

object RefreshEvent : NamedEvent("refresh_all")
