/*
 * Ties a member's id from "user_id" to its display row, its request-user object and an edit
 * button. Each field may be null when its key is missing.
 */
package com.elnenor.fitsosports.memberSelection.selectMembers.data

import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.data.button.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Members(
    @Expose @SerializedName("user_id") val id: Int?,
    @Expose @SerializedName("display_member") val displayMember: DisplayMember?,
    @Expose @SerializedName("member_object") val memberObject: RequestUserData?,
    @Expose @SerializedName("edit_button") val editButton: ButtonData?
) : Serializable
