/*
 * Holds the styled content of one card section (image, title, subtitle, button, background and
 * border colours, and corner radius). Gson reads it from JSON using the key names in each
 * annotation.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2Type31

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so any part left out of the JSON stays null rather than failing the
 * parse.
 */
data class BottomContainer(
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("button") @Expose val button: ButtonData?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData?,
    @SerializedName("border_color") @Expose val borderColor: ColorData?,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null

) : Serializable
