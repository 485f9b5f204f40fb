/*
 * Gson-mapped pair of button definitions, one for the collapsed state and one for the expanded
 * state.
 */
package com.elnenor.uikit.torlaNia.type17

import com.elnenor.uikit.data.button.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Either button is null when its JSON key is absent.
 */
data class BottomButtonsData(
    @SerializedName("collapsed") @Expose val collapsed: ButtonData?,
    @SerializedName("expanded") @Expose val expanded: ButtonData?
) : Serializable
