/*
 * Header model with a title and a background color, read from JSON by Gson. It is Serializable and
 * also implements HeaderSnippetData.
 */
package com.elnenor.uikit.data.action

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.snippet.data.HeaderSnippetData
import java.io.Serializable

data class HeaderData(
    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("bg_color")
    val bgColorData: ColorData?

): Serializable, HeaderSnippetData
