package shape

/** Marks a view whose corners are rounded by its own background. */
interface CornerRadiusOwner
