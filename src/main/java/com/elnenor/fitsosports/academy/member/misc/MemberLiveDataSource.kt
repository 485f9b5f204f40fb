/*
 * Exposes two read-only LiveData streams, one for facility slot data and one for plan-detail
 * refreshes, each allowed to hold null.
 */
package com.elnenor.fitsosports.academy.member.misc

import androidx.lifecycle.LiveData
import com.elnenor.uikit.data.action.AcademySlotDetailsActionData
import com.elnenor.uikit.data.action.RefreshDetailsPage

interface MemberLiveDataSource {
    val updateFacilitySlotDataLd: LiveData<AcademySlotDetailsActionData?>
    val updatePlanDetailsLd: LiveData<RefreshDetailsPage?>
}
