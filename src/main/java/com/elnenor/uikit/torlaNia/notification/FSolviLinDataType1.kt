/*
 * Carries one notification row for a recycler list: optional title, subtitle, image, background
 * colour and read flag, read from JSON through Gson's @SerializedName keys. Because the class is
 * Serializable, Java serialization succeeds only if its nested data types are serializable too.
 */
package com.elnenor.uikit.torlaNia.notification

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FSolviLinDataType1(
    @Expose @SerializedName("title")
    val titleData: TextData? = null,
    @Expose @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose @SerializedName("subtitle")
    val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose @SerializedName("is_read")
    val isRead: Boolean? = null,
) : Serializable, UniversalRvData, SnippetMarker
