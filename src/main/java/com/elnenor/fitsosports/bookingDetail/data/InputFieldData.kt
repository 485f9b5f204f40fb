/*
 * Describes a text input field as parsed by Gson from snake_case JSON keys, and Serializable lets
 * a whole instance go through Java serialization.
 */
package com.elnenor.fitsosports.bookingDetail.data

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, including max_length, so callers must handle any key that is absent
 * from the JSON.
 */
data class InputFieldData(

        @SerializedName("title")
        @Expose
        val title: TextData?,

        @SerializedName("alert_text")
        @Expose
        val alertText: TextData?,

        @SerializedName("placeholder_text")
        @Expose
        val placeholder_text: String?,

        @SerializedName("review_text")
        @Expose
        val reviewText: String?,

        @SerializedName("max_length")
        @Expose
        val max_length: Int?

) : Serializable
