/*
 * Holds one tab's data as parsed from JSON by Gson, with each field read from the key in its
 * @SerializedName and left null when that key is absent.
 */
package com.elnenor.uikit.organisms.snippets.lanromex.type2

import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.text.TextData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Two Kotlin names differ from their JSON keys: id is read from "identifier" and defaultItemId
 * from "default_item".
 */
data class LanroMexSnippetType2TabData(

    @Expose
    @SerializedName("items")
    val items: List<LanroMexSnippetType2ItemData>? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("tag")
    val tag: TagData? = null,

    @Expose
    @SerializedName("identifier")
    val id: String? = null,

    @Expose
    @SerializedName("default_item")
    val defaultItemId: String? = null

) : Serializable
