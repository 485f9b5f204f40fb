/*
 * Gson model of a bottom section: an optional image, title and subtitle, each read from the JSON
 * key named in its annotation.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania.type8

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * None of the fields has a default, so Kotlin callers must pass all three, even as null.
 */
data class BottomContainer(
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
): Serializable
