/*
 * Holds an alert dialog description parsed by Gson: title, message, an image string, up to three
 * buttons and dismissal settings, typed as an ActionData.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elnenor.uikit.data.button.ButtonData

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson then uses
 * it, and an absent "cancellable" key leaves the flag false.
 */
data class AlertActionData(
    @Expose
    @SerializedName("title") val title: String? = null,
    @Expose
    @SerializedName("message") val message: String? = null,
    @Expose
    @SerializedName("image") val image: String? = null,
    @Expose
    @SerializedName("positive_action") val postivedialogActionItem: DialogActionItem? = null,
    @Expose
    @SerializedName("negative_action") val negativeDialogActionItem: DialogActionItem? = null,
    @Expose
    @SerializedName("neutral_action") val neutralAction: ButtonData? = null,
    @Expose
    @SerializedName("cancellable") val cancellable: Boolean = false,
    @Expose
    @SerializedName("dismissed_action_type") val dismissedActionType: String? = null
) : ActionData
