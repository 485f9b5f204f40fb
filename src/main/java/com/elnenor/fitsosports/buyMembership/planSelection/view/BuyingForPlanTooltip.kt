/*
 * Shows a tooltip below the info view of the start-date or preferred-centre section, chosen by id.
 * Any other id, a missing info view, or a fragment with no context shows nothing.
 */
package com.elnenor.fitsosports.buyMembership.planSelection.view

import android.view.Gravity
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.tooltip.TooltipActionData
import com.elnenor.uikit.snippets.SectionPlaceholderContainerView
import com.elnenor.uikit.utils.showTooltip
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal fun showActionTooltip(
    context: BuyingForPlanSelectionFragment, id: String?,
    actionData: TooltipActionData
) {
    if (context.context != null) {
        val tooltipView = when (id) {
            "start_date" -> {
                // Replaces the start-date placeholder inside the passed action data itself, so the
                // title keeps the substituted date afterwards. It uses the fragment's formatted
                // date or, when that is null, today formatted as day, short month and four-digit
                // year.
                actionData.title?.let {
                    it.text = it.text?.replace("\${start_date}", context.formattedStartDate ?:
                    SimpleDateFormat("d MMM, yyyy", Locale.US).format(
                        Calendar.getInstance().time))
                }
                context.requireView().findViewById<SectionPlaceholderContainerView>(R.id.plan_start_date_layout)?.getInfoView()
            }
            "preferred_center" -> {
                context.requireView().findViewById<SectionPlaceholderContainerView>(R.id.preferred_center_layout)?.getInfoView()
            }
            else -> {
                null
            }
        }
        // Only a resolved section view gets a tooltip, which is anchored below it.
        if (tooltipView != null) {
            showTooltip(
                context.requireContext(),
                tooltipView,
                Gravity.BOTTOM,
                4,
                true,
                true,
                false,
                false,
                true,
                200L,
                actionData
            )
        }
    }
}
