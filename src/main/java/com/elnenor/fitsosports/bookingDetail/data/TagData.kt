/*
 * Pairs an optional title with a list of Tags. It is nested inside RatingConfig as tagData and can
 * be used as a UniversalRvData list item.
 */
package com.elnenor.fitsosports.bookingDetail.data

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class TagData(

        @SerializedName("title")
        @Expose
        val title: TextData?,

        @SerializedName("tags")
        @Expose
        val tags: ArrayList<Tags>?

): Serializable, UniversalRvData
