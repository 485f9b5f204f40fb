/*
 * Gson model pairing an optional title text with an optional background colour.
 */
package com.elnenor.fitsosports.bookings.slots

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BottomContainer(
    @SerializedName("title")
    @Expose
    val title : TextData?,

    @SerializedName("bg_color")
    @Expose
    val bgColor : ColorData?
) : Serializable
