/*
 * Pairs a name with a boolean value; as a data class, equality compares both.
 */
package app.gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
