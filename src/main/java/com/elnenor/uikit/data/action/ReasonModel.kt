/*
 * One entry of the reason list that RequestReversalReasonData reads from items, with its id,
 * title, optional click action and optional edit text data.
 */
package com.elnenor.uikit.data.action

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so is_selected can be null as well as true or false.
 */
data class ReasonModel(@SerializedName("is_selected") @Expose val is_selected: Boolean?,
                       @SerializedName("id") @Expose val id: String?,
                       @SerializedName("title") @Expose val title: TextData?,
                       @SerializedName("click_action") @Expose val clickActionData: ActionItemData?,
                       @SerializedName("edit_text_data") @Expose val editTextData: TextData?):
    Serializable
