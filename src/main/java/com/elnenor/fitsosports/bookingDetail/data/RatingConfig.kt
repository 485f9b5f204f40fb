/*
 * Describes one rating value with its title, background and border colors and the TagData attached
 * to it. It is both a BaseTrackingData subclass and a UniversalRvData item, and RatingData holds a
 * list of these.
 */
package com.elnenor.fitsosports.bookingDetail.data

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key value maps to rating, and only title is declared nullable in Kotlin.
 */
data class RatingConfig(
        @SerializedName("title")
        @Expose
        val title: TextData?,

        @SerializedName("value")
        @Expose
        val rating: Int,

        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData,

        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData,

        @SerializedName("tag_data")
        @Expose
        val tagData: TagData

) : BaseTrackingData(), UniversalRvData
