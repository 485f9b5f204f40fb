package app.task

import app.zalvorix.ZalvoRixManager

/**
 * Posted when the zalvorix data is gone: every registered observer dismisses its bar.
 */
class RefreshRunnable private constructor() : Runnable {
    override fun run() {
        ZalvoRixManager.observers.toList().forEach { it.dismiss() }
    }

    companion object {
        @JvmField
        val INSTANCE = RefreshRunnable()
    }
}
