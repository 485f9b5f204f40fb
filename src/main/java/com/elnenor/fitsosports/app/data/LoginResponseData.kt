/*
 * Gson model for a login response: whether the user exists, the user and token, a list of actions
 * and the action to run on success.
 */
package com.elnenor.fitsosports.app.data

import com.elnenor.datakit.utils.models.ResponseModel
import com.elnenor.uikit.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginResponseData(
    @Expose @SerializedName("user_exists") var userExists: Boolean? = false,
    @Expose @SerializedName("user") var user: User? = null,
    @Expose @SerializedName("token") val token: Token? = null,
    @Expose @SerializedName("action_list") val actionList: ArrayList<ActionItemData>? = null,
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null
) : ResponseModel()
