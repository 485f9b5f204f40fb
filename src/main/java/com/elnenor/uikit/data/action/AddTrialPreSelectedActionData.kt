/*
 * Serializable action data carrying only the user id read from "user_id".
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddTrialPreSelectedActionData(
    @SerializedName("user_id")
    @Expose
    val userId: Int?,
) : Serializable, ActionData
