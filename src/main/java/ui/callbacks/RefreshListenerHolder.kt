/*
 * Receives a non-null AdapterRefreshListener through a setter.
 */
package ui.callbacks

interface RefreshListenerHolder {
    fun setRefreshListener(listener: AdapterRefreshListener)
}
