/*
 * Row view model for a page header that copies the title and subtitle from a PageHeaderItem into
 * fields bound views read.
 */
package ba

import com.elnenor.uikit.nitro.PageHeaderItem
import rvbinding.PositionAwareViewModel

class PageHeaderState : PositionAwareViewModel<Any?>() {
    @JvmField
    var title: String? = null

    @JvmField
    var subtitle: String? = null

    override fun setItem(item: Any?) {
        (item as? PageHeaderItem)?.let {
            title = it.pageTitle
            subtitle = it.pageSubtitle
        }
        // Runs even for an item that is not a PageHeaderItem, so observers are told of a change
        // while the old texts stay.
        notifyChange()
    }
}
