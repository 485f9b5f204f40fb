package com.elnenor.uikit.data.button

import com.elnenor.uikit.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A button with an on/off state. The active click action is sent when it turns on, the inactive one
 * when it turns off.
 */
class ToggleButtonData : ButtonData() {

    @SerializedName("is_selected") @Expose
    var isSelected: Boolean = false

    @SerializedName("toggle_type") @Expose
    var toggleType: String? = null

    @SerializedName("unique_id") @Expose
    var uniqueId: String? = null

    @SerializedName("active_click_action") @Expose
    var activeClickAction: ActionItemData? = null

    @SerializedName("inactive_click_action") @Expose
    var inactiveClickAction: ActionItemData? = null
}
