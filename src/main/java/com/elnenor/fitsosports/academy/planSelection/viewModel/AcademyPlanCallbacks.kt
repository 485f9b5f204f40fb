/*
 * Callbacks a plan view model uses to have its host open a recommended plan's details or refresh
 * that page.
 */
package com.elnenor.fitsosports.academy.planSelection.viewModel

import com.elnenor.fitsosports.academy.planDetails.data.OpenRecommendedPlan
import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.data.action.RefreshDetailsPage

interface AcademyPlanCallbacks {
    fun openPlanDetailsPage(it: OpenRecommendedPlan?, extraParams: RequestUserData?)
    fun updatePlanDetails(it: RefreshDetailsPage?)
}
