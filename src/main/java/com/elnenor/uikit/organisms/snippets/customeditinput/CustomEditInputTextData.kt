/*
 * Gson and Serializable model for a custom edit input. It holds the text, limits and button the
 * input needs, plus a StateCollection of per-condition states. Only @Expose fields are read.
 */
package com.elnenor.uikit.organisms.snippets.customeditinput

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomEditInputTextData(
    @SerializedName("placeholder") @Expose val placeHolder: TextData?,
    @SerializedName("states") @Expose val stateCollection: StateCollection?,
    @SerializedName("optional") @Expose val isOptional: Boolean? = null,
    @SerializedName("value") @Expose val value: String?,
    @SerializedName("id") @Expose val id: String?,
    @SerializedName("start_date") @Expose val startDate: Long?,
    @SerializedName("duration_in_days") @Expose val durationInDays: Int?,
    @SerializedName("right_button") @Expose val rightButton: ButtonData?,
) : Serializable
