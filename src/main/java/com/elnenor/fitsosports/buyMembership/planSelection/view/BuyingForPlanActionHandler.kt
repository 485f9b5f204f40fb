/*
 * Forwards alert-popup button clicks to the view model's click handler, passing only the action
 * data. Clicks are dropped once the host activity is missing, finishing or destroyed.
 */
package com.elnenor.fitsosports.buyMembership.planSelection.view

import com.elnenor.fitsosports.buyMembership.planSelection.viewModel.BuyingForPlanSelectionVM
import com.elnenor.uikit.data.action.ActionItemData

internal class BuyingForPlanActionHandler(
    private val fragment: BuyingForPlanSelectionFragment,
    private val viewModel: BuyingForPlanSelectionVM,
) : Function1<ActionItemData?, Unit> {
    override fun invoke(data: ActionItemData?) {
        val activity = fragment.activity
        // Checked on every click, because a popup can outlive the screen it came from.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        viewModel.handleClickActionEvent(data?.actionData, null)
    }
}
