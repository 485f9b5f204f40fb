/*
 * On a debounced click, logs the held data as a purchase when it is a PageEvent, then hands the
 * IconData click action's data to the fragment's view model; data that is not IconData makes the
 * cast throw.
 */
package com.elnenor.fitsosports.newbooking.booking

import android.view.View
import app.ui.common.DebouncedClickListener
import com.elnenor.uikit.data.IconData
import shared.SharedResources
import tracking.PageEvent

class IconClickListener(
    val data: Any,
    val fragment: SportsFragment
) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View) {
        SharedResources.cachedModel?.getAnalytics()?.trackPurchase(data as? PageEvent)
        fragment.viewModel.handleClickActionEvent((data as IconData).clickAction?.actionData, null)
    }
}
