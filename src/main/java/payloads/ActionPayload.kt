package payloads

/** A change pushed to a bound card without rebinding it: the new selected state of its toggle. */
data class ActionPayload(val selected: Boolean)
