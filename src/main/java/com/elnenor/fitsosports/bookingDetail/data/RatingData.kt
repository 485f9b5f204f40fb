/*
 * Carries the current rating, an alignment string and a list of RatingConfig entries, all read
 * from JSON by Gson.
 */
package com.elnenor.fitsosports.bookingDetail.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Unlike RatingConfig, every field here is nullable.
 */
data class RatingData(

        @SerializedName("rating")
        @Expose
        val rating: Int?,

        @SerializedName("alignment")
        @Expose
        val alignment: String?,

        @SerializedName("rating_config")
        @Expose
        val rating_config: ArrayList<RatingConfig>?

) : Serializable
