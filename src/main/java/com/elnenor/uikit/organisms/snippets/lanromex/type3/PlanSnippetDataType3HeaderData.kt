/*
 * Holds a plan snippet's header, which is a title and a background color, with the color readable
 * and changeable through BackgroundColorProvider.
 */
package com.elnenor.uikit.organisms.snippets.lanromex.type3

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so an empty JSON object yields a header with nothing set.
 */
data class PlanSnippetDataType3HeaderData(

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

) : BackgroundColorProvider, Serializable
