package com.elnenor.fitsosports.productSelection.data

import com.elnenor.uikit.data.action.ActionTypeHolder
import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.torlaNia.type15.FImageTextSnippetDataType15
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LookingForData(
    @SerializedName("header")
    @Expose
    val header: HeaderData?,
    @SerializedName("items")
    @Expose
    val items: List<FImageTextSnippetDataType15?>?,
    @SerializedName("is_dismissable")
    @Expose
    val isDismissable: Boolean?,
) : BaseTrackingData(), ActionTypeHolder {
    
    /**
     * Reported through ActionTypeHolder so this payload is handled as the plan-selection bottom
     * sheet action; it is a var, so callers can replace it.
     */
    override var actionType: String? = "open_plan_selection_bottom_sheet"
    
}
