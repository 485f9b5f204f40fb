/*
 * Gson model for an API-call reply, extending BaseTrackingData, with status, message and separate
 * action lists for success and failure.
 */
package com.elnenor.uikit.data.action

import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class APICallMultiActionResponse: BaseTrackingData() {
    @Expose
    @SerializedName("status")
    var status: String? = null
        private set

    @Expose
    @SerializedName("message")
    var message: String? = null
        private set

    @Expose
    @SerializedName("action_list")
    var successActionList: List<ActionItemData>? = null
        private set

    @Expose
    @SerializedName("failure_action_list")
    var failureActionList: List<ActionItemData>? = null
        private set
}
