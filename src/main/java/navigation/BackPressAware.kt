package navigation

/** A host that hands back presses on to its BackPressHandler fragments. */
interface BackPressAware
