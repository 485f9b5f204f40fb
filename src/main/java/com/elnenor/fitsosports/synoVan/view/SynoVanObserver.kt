/*
 * Reacts to event bus events for the activity: mode 0 reloads the view model's initial data and
 * ignores the payload, while any other mode shows the payload as a custom alert.
 */
package com.elnenor.fitsosports.synoVan.view

import androidx.lifecycle.Observer
import app.event.Event
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils
import com.elnenor.uikit.atom.AlertData

class SynoVanObserver(
    private val activity: SynoVanActivity,
    private val mode: Int,
) : Observer<Event> {
    override fun onChanged(t: Event) {
        if (mode == 0) activity.viewModel.fetchInitialData()
        else {
            // Events whose data is not AlertData are dropped without showing anything.
            val data: AlertData = t.data as? AlertData ?: return
            CustomAlertPopupUtils.showCustomAlertWithDismissHandling(activity, data)
        }
    }
}
