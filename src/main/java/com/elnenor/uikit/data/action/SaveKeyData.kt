/*
 * Gson model pairing the "items" list of SaveItemData with the "action_list" list of
 * ActionItemData; either list is nullable.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SaveKeyData(
    @Expose @SerializedName("items") val items: List<SaveItemData>?,
    @Expose @SerializedName("action_list") val actionList: List<ActionItemData>?
) : Serializable
