/*
 * Carries an auth step's title, postback parameters and the action to run on success.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elnenor.uikit.data.text.TextData

data class AuthActionData(
    @Expose
    @SerializedName("success_action") val successAction: ActionItemData?,
    @Expose
    @SerializedName("postback_params") val postbackParams: String?,
    @Expose
    @SerializedName("title") val title: TextData?
) : ActionData {
    /**
     * Declared in the body, so it is not mapped from JSON and is left out of equals, hashCode and
     * copy.
     */
    var ignorePostLoginLambda: Boolean? = null
}
