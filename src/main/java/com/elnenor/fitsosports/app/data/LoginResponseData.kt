package com.elnenor.fitsosports.app.data

import com.elnenor.datakit.utils.models.ResponseModel
import com.elnenor.uikit.data.action.ActionItemData
import km.a_2
import km.c_2

data class LoginResponseData(
    @a_2 @c_2("user_exists") var userExists: Boolean? = false,
    @a_2 @c_2("user") var user: User? = null,
    @a_2 @c_2("token") val token: Token? = null,
    @a_2 @c_2("action_list") val actionList: ArrayList<ActionItemData>? = null,
    @a_2 @c_2("success_action") val successAction: ActionItemData? = null
) : ResponseModel()
