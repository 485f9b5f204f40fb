package com.elnenor.uikit.data

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so any part of the header may be missing. Each SerializedName string is the key
 * that field is read under.
 */
data class BookingHeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,
    @SerializedName("tag")
    @Expose
    val tagData: TagData?,
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("left_image")
    @Expose
    val imageData: ImageData?,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData?,
    @SerializedName("icon")
    @Expose
    val icon: IconData?,
    @SerializedName("items")
    @Expose
    val items: List<Text>?
) : Serializable {
    /**
     * Two snippet keys are declared for this one data class.
     */
    companion object {
        const val SNIPPET_KEY = "custom_header_type_1"
        const val SNIPPET_KEY_2 = "custom_header_type_2"
    }
}
