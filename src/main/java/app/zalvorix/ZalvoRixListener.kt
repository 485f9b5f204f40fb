/*
 * Declares three no-argument callbacks: start, stop and retry.
 */
package app.zalvorix

interface ZalvoRixListener {
    fun onStart()
    fun onStop()
    fun onRetry()
}
