/*
 * Maps one pager item from JSON, where the key names are offset from the property names:
 * "subtitle" fills subtitle1, "subtitle1" fills subtitle2, "subtitle2" fills subtitle3, and "type"
 * fills id.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type2

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so missing keys leave it empty, and the class is Serializable.
 */
data class ViewPagerSnippetType2ItemData(
    @SerializedName("header")
    @Expose
    val header: TextData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle3: TextData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("type")
    @Expose
    val id: String? = null,
    @SerializedName("notice")
    @Expose
    val notice: TextData? = null
) : UniversalRvData, Serializable
