/*
 * Supplies the grid layout manager with the activity adapter's item at a position, passing on
 * getItemOrNull's result, which may be null.
 */
package app.purchasehistory.ui

import com.elnenor.fitsosports.purchaseHistory.view.PurchaseHistoryActivity
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class PurchaseHistorySpanProvider(
    val activity: PurchaseHistoryActivity
) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(index: Int): Any? {
        return activity.adapter.getItemOrNull(index)
    }
}
