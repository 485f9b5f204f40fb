/*
 * Models a page header parsed by Gson: an optional image and title, plus the JSON right_icons list
 * exposed in Kotlin as actions.
 */
package com.elnenor.fitsosports.bookingDetail.data

import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * A null actions list means right_icons was absent or null, which is distinct from an empty list.
 */
data class PageHeaderData (

        @SerializedName("image")
        @Expose
        val image: ImageData?,

        @SerializedName("title")
        @Expose
        val title: TextData?,

        @SerializedName("right_icons")
        @Expose
        val actions: ArrayList<IconData>?

): Serializable
