/*
 * Gson model for how an alert dismisses itself, with an action type string, a delay and an
 * optional click action.
 */
package com.elnenor.uikit.atom

import com.elnenor.uikit.data.action.ActionItemData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "time" fills timeInSeconds. Every field defaults to null.
 */
data class AutoDismissData(@Expose @SerializedName("dismiss_action_type") var dismissActionType: String? = null,
                           @Expose @SerializedName("time") var timeInSeconds: Int? = null,
                           @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null) : Serializable
