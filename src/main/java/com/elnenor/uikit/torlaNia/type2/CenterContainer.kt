/*
 * Holds a centred title, subtitle and button decoded from JSON, all of them optional.
 */
package com.elnenor.uikit.torlaNia.type2

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Properties are nullable, so a response without a "button" key gives a container with only text.
 */
data class CenterContainer(
    @SerializedName("title")
    @Expose
    val titleData: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,
    @SerializedName("button")
    @Expose
    val button: ButtonData?
) : UniversalRvData, Serializable {
    override fun toString(): String {
        // Prints titleData, subtitle and button in constructor order.
        return "CenterContainer(titleData=$titleData, subtitle=$subtitle, button=$button)"
    }
}
