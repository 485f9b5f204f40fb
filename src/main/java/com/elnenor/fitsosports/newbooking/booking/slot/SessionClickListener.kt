/*
 * Routes a tapped session: tooltip actions are shown by the slot fragment at the session's
 * position, and every other action goes to the fragment's view model.
 */
package com.elnenor.fitsosports.newbooking.booking.slot

import androidx.lifecycle.lifecycleScope
import com.elnenor.fitsosports.bookings.slots.SessionData
import com.elnenor.fitsosports.newbooking.booking.slot.views.ZFSessionsView
import com.elnenor.uikit.data.tooltip.TooltipActionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionClickListener(val slotFragment: SlotFragment) : ZFSessionsView.SessionClickListener {


    override fun onSessionSelected(data: SessionData) {
        val clickAction = data?.clickAction
        // A missing position falls back to index 0.
        val position = data?.position ?: 0
        val actionData = clickAction?.actionData
        when (actionData) {
            is TooltipActionData -> {
                // Launched in the fragment's lifecycle scope, so the tooltip is dropped if the
                // fragment is destroyed first.
                slotFragment.lifecycleScope.launch(Dispatchers.Main) {
                    slotFragment.showTooltip(position, actionData)
                }
            }

            else -> {
                slotFragment.viewModel?.handleClickActionEvent(clickAction, null)
            }
        }
    }

}
