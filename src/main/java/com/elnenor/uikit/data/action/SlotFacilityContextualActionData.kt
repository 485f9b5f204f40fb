/*
 * Gson model that links a button id string and its ButtonData with SlotsContextualData read from
 * the "contextual_data" key.
 */
package com.elnenor.uikit.data.action

import com.elnenor.uikit.data.button.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SlotFacilityContextualActionData(
    @Expose @SerializedName("button_id") val buttonId: String? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("contextual_data")
    val contextualData: SlotsContextualData?
) : Serializable
