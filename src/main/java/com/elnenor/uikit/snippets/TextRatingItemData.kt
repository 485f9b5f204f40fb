/*
 * Holds an optional title and subtitle that Gson reads from the "title" and "subtitle" keys; it is
 * Serializable so it can be passed whole.
 */
package com.elnenor.uikit.snippets

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextRatingItemData (
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null

) : Serializable
