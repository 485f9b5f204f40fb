package app.ui.common

interface ServiceLocator {
    /**
     * Returns an instance for the requested type, or null if none.
     */
    fun <T> resolve(type: Class<T>): T?
}
