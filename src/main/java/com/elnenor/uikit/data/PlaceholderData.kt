/*
 * Describes a placeholder block read from JSON: a title, an icon, plain text, an edit button and a
 * click action, with tracking data from BaseTrackingData. Only clickAction is declared non-null;
 * the other fields may be absent.
 */
package com.elnenor.uikit.data

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PlaceholderData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("icon") @Expose val iconData: IconData?,
    @SerializedName("text") @Expose val text: String?,
    @SerializedName("edit_button") @Expose val editButton: ButtonData?,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData
): BaseTrackingData()
