/*
 * One entry of the center_time list in the member detail data. It holds a header with image and
 * title, an optional edit button and a placeholder container, all nullable so missing keys stay
 * null.
 */
package com.elnenor.fitsosports.academy.member.data

import com.elnenor.uikit.data.button.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CenterTimeData(

    @Expose
    @SerializedName("header")
    val header: CenterTimeHeaderData?,
    @Expose
    @SerializedName("edit_button")
    val editButtonData: ButtonData?,
    @Expose
    @SerializedName("placeholder_container")
    val placeholderContainer: PlaceHolderContainer?,

    ) : Serializable
