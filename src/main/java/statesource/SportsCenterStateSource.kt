/*
 * A single named event for the sports center state.
 */
package statesource

import events.NamedEvent

object SportsCenterStateSource : NamedEvent("sports_center_state")
