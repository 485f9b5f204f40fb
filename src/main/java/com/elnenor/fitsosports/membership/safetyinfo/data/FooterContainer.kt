/*
 * Wraps one footer button state; SafetyInfoFooterData holds one for the enabled state and one for
 * the disabled state.
 */
package com.elnenor.fitsosports.membership.safetyinfo.data

import com.elnenor.uikit.data.button.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FooterContainer : Serializable {
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null
}
