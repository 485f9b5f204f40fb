/*
 * Adds a right-hand button to the shared edit-info model for plan selection.
 */
package com.elnenor.fitsosports.buyMembership.planSelection.data

import com.elnenor.fitsosports.memberSelection.addMembers.data.EditInfoData
import com.elnenor.uikit.data.button.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover only rightButton, not fields inherited from
 * EditInfoData.
 */
data class PlanEditInfoData(
    @SerializedName("right_button") @Expose val rightButton: ButtonData?
) : EditInfoData()
