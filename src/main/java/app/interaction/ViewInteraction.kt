package app.interaction

/**
 * Empty marker interface; it declares no methods and only tags implementing types.
 */
interface ViewInteraction
