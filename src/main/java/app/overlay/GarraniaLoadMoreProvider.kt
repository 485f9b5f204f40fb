/*
 * Sends both load-more calls to the helper, replacing the base class's empty and always-false
 * defaults.
 */
package app.overlay

class GarraniaLoadMoreProvider(private val helper: GarraniaLoadMoreHelper) : OverlayLoadMoreProvider() {

    override fun onLoadMore(item: Any?) {
        helper.handleLoadMoreRequest(item)
    }

    override fun hasMoreItems(): Boolean {
        return helper.getHasMore()
    }
}
