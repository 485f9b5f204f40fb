/*
 * Header of a safety page, made of title, tag and background colour and parsed by Gson with each
 * field null when absent. SafetyInfoPageData turns the title and tag into header snippet data.
 */
package com.elnenor.fitsosports.membership.safetyinfo.data

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SafetyInfoHeaderData : Serializable {
    @Expose
    @SerializedName("title")
    val title: TextData? = null

    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
}
