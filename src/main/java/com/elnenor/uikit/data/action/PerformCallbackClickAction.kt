/*
 * Action payload that pairs a page_type string with a nested click action; Gson fills both, and
 * either may be null.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PerformCallbackClickAction(
        @SerializedName("page_type") @Expose val pageType: String?,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData?): ActionData
