package app.uikit.accessibility

/**
 * Provides a content description for accessibility.
 */
interface ContentDescriptionProvider {
    /**
     * Returns the content description of the widget.
     */
    val contentDescription: String?
}
