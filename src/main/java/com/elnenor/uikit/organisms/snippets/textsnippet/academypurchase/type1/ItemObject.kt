/*
 * Gson model of one item, where the JSON key "text" fills title and "image" fills image, and both
 * are nullable.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemObject(
    @SerializedName("text")
    @Expose
    val title: TextData?,
    @SerializedName("image")
    @Expose
    val image: ImageData?
) : Serializable
