/*
 * Reports whether more items remain and handles a request to load them.
 */
package app.overlay

interface GarraniaLoadMoreHelper {
    fun getHasMore(): Boolean
    fun handleLoadMoreRequest(item: Any?)
}
