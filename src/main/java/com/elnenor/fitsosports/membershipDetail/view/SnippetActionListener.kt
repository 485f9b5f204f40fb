/*
 * Acts as the refresh listener holder for snippet popups: each listener set on it is immediately
 * handed the activity's adapter.
 */
package com.elnenor.fitsosports.membershipDetail.view

import ui.callbacks.AdapterRefreshListener
import ui.callbacks.RefreshListenerHolder

class SnippetActionListener(private val activity: MembershipDetailActivity) : RefreshListenerHolder {
    override fun setRefreshListener(
        refreshListener: AdapterRefreshListener,
    ) {
        refreshListener.onAdapterRefresh(
            activity.adapter,
        )
    }
}
