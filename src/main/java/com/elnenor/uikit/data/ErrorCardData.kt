package com.elnenor.uikit.data

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An error card of a snippet list: a message, with the drawable the app shows above it in
 * [imageRes] (set by the app, not the server).
 */
data class ErrorCardData(
    @SerializedName(value = "message", alternate = ["title"]) @Expose val message: TextData? = null
) : Serializable {
    var imageRes: Int? = null

    val imageResource: Int?
        get() = imageRes
}
