/*
 * Gson model of a support submission response, holding a status and an optional list of UI
 * actions. Both fields are nullable because either may be absent from the JSON.
 */
package com.elnenor.fitsosports.support.data

import com.elnenor.uikit.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SupportData(
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("action_list") @Expose val actionList: List<ActionItemData>?
) : Serializable {
    companion object {
        const val EMAIL_SUCCESS = "publish_support_email_success"
        const val EMAIL_FAILURE = "publish_support_email_failure"
    }
}
