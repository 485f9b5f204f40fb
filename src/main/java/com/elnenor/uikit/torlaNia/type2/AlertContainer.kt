/*
 * Describes an alert block: an optional image, title, subtitle and button, shown over a background
 * and border colour. Gson fills each property from the JSON key named in its @SerializedName.
 */
package com.elnenor.uikit.torlaNia.type2

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every part is nullable, so a key missing from the JSON leaves that property null. Serializable
 * lets a whole instance be passed through Java serialization.
 */
data class AlertContainer(
    @SerializedName("image")
    @Expose
    val imageData: ImageData?,
    @SerializedName("title")
    @Expose
    val titleData: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData?,
    @SerializedName("button")
    @Expose
    val button: ButtonData?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData?
) : UniversalRvData, Serializable{
    override fun toString(): String {
        // Lists all six properties in constructor order, with null parts printed as null.
        return "AlertContainer(imageData=$imageData, titleData=$titleData, subtitleData=$subtitleData, button=$button, bgColor=$bgColor, borderColor=$borderColor)"
    }
}
