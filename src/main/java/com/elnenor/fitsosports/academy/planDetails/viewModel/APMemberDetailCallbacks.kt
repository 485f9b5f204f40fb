/*
 * Declares three operations, each taking only nullable arguments, so any implementation must
 * handle null input.
 */
package com.elnenor.fitsosports.academy.planDetails.viewModel

import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.APSubtitleData

interface APMemberDetailCallbacks {
    fun getRecommendedPlan(params: HashMap<String, Any>?)
    fun saveUserPurchaseDetails(userData: RequestUserData?, subtitles: List<APSubtitleData>?)
    fun getFacilityAndSlot(userData: RequestUserData?)
}
