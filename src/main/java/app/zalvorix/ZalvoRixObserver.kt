package app.zalvorix

/**
 * Registered in ZalvoRixManager.observers; refreshes are posted only while at least one is
 * registered.
 */
interface ZalvoRixObserver {
    fun dismiss()
}
