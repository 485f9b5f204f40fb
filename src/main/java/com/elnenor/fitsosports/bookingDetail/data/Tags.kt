/*
 * Represents one tag with an id, a title and a mutable selection flag that defaults to false when
 * the tag is built in Kotlin.
 */
package com.elnenor.fitsosports.bookingDetail.data

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * is_selected takes part in equals and hashCode, so toggling it changes the hash of a tag already
 * stored in a hash-based set or map.
 */
data class Tags(

        @SerializedName("is_selected")
        @Expose
        var is_selected: Boolean? = false,

        @SerializedName("id")
        @Expose
        val id: String?,

        @SerializedName("title")
        @Expose
        val title: TextData?

): Serializable, UniversalRvData
