/*
 * A single shared event object; screen.RefreshEvent carries the same name.
 */
package refresh

import events.NamedEvent

object RefreshAll : NamedEvent("refresh_all")
