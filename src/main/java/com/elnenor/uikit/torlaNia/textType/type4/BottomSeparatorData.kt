/*
 * Gson payload for a snippet's bottom separator; FTextSnippetType4 reads only colorData, falling
 * back to grey when unresolved.
 */
package com.elnenor.uikit.torlaNia.textType.type4

import com.elnenor.uikit.data.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BottomSeparatorData(
    @Expose
    @SerializedName("type") val titleData: String?,
    @Expose @SerializedName("color") val colorData: ColorData?
) : Serializable
