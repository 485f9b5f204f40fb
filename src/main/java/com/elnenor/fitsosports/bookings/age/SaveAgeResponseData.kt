/*
 * Reply to an age save: the actions AgeVM runs next, in list order, or null when the key is
 * absent.
 */
package com.elnenor.fitsosports.bookings.age

import com.elnenor.uikit.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SaveAgeResponseData(
    @Expose
    @SerializedName("action_list")
    val actionList: ArrayList<ActionItemData>?
) : Serializable
