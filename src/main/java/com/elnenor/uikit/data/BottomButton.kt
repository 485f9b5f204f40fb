/*
 * Tracking data holding an optional button and an optional plural text, which Gson reads from the
 * button and plural_text keys.
 */
package com.elnenor.uikit.data

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BottomButton(
    @SerializedName("button") @Expose val button: ButtonData?,
    @SerializedName("plural_text") @Expose val pluralText: String?
) : BaseTrackingData()
