/*
 * Gson model for a plan entry: a numeric product id, the duration and price as TextData, a
 * change-plan ButtonData and a nested SectionJsonImpl.
 */
package com.elnenor.uikit.data.action

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SavePlanData(
    @Expose @SerializedName("product_id") val productId: Int?,
    @Expose @SerializedName("duration") val durationData: TextData?,
    @Expose @SerializedName("price") val priceData: TextData?,
    @Expose @SerializedName("change_plan_button") val buttonData: ButtonData?,
    @Expose
    @SerializedName("preferred_center_button")
    val preferredCenterSectionData: SectionJsonImpl?
) : Serializable
