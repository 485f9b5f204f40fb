package com.elnenor.uikit.data

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import java.io.Serializable
import km.a_2
import km.c_2

/**
 * Every field is nullable, so any part of the header may be missing. Each c_2 string is the key
 * that field is read under.
 */
data class BookingHeaderData(
    @c_2("title")
    @a_2
    val title: TextData?,
    @c_2("subtitle")
    @a_2
    val subtitle: TextData?,
    @c_2("tag")
    @a_2
    val tagData: TagData?,
    @c_2("left_icon")
    @a_2
    val leftIcon: IconData?,
    @c_2("bg_color")
    @a_2
    val bgColor: ColorData?,
    @c_2("left_image")
    @a_2
    val imageData: ImageData?,
    @c_2("button")
    @a_2
    val buttonData: ButtonData?,
    @c_2("icon")
    @a_2
    val icon: IconData?,
    @c_2("items")
    @a_2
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
