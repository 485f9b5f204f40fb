/*
 * A view that is told, with no arguments, to refresh its page data.
 */
package pagedata

interface PageDataView {
    fun updatePageData()
}
