/*
 * Gson model for the strip at the bottom of the snippet, holding an optional background color
 * (bg_color), title and icon. It implements Serializable so it can be written with Java
 * serialization.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type16

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.text.TextData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class V2ImageTextSnippetType16BottomContainerData(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null
) : Serializable
