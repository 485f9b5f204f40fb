/*
 * Answers a refresh-listener registration at once by handing the activity's current adapter to the
 * listener, without storing the listener.
 */
package app.purchasehistory.ui

import com.elnenor.fitsosports.purchaseHistory.view.PurchaseHistoryActivity
import ui.callbacks.AdapterRefreshListener
import ui.callbacks.RefreshListenerHolder

class PurchaseHistoryAdapterRefresher(
    val activity: PurchaseHistoryActivity
) : RefreshListenerHolder {

    override fun setRefreshListener(listener: AdapterRefreshListener) {
        listener.onAdapterRefresh(activity.adapter)
    }
}
