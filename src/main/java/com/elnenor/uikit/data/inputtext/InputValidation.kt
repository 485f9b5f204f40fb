/*
 * Maps JSON keys length and error_text onto minTextLength and errorText through Gson; both default
 * to null.
 */
package com.elnenor.uikit.data.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InputValidation(

    @SerializedName("length")
    @Expose
    val minTextLength: Int? = null,

    @SerializedName("error_text")
    @Expose
    val errorText: String? = null

) : Serializable
