/*
 * Pairs a snippet's layout config with its payload, whose runtime type depends on the snippet type
 * named in that config.
 */
package com.elnenor.uikit.data.video.timeDependant

import com.elnenor.uikit.organisms.snippets.models.LayoutData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson parses this class with SnippetJsonDeserializerVideo rather than by reflection, because
 * snippetData is typed Any and cannot be parsed without knowing the snippet type.
 */
@JsonAdapter(SnippetJsonDeserializerVideo::class)
open class VideoSnippetResponseDataWrapper(
    @Expose
    @SerializedName(LAYOUT_DATA_KEY)
    val layoutData: LayoutData?,

    @Expose
    @SerializedName(DATA_KEY)
    val snippetData:Any?,
): Serializable {
    companion object {
        const val DATA_KEY = "data"
        const val LAYOUT_DATA_KEY = "layout_config"
    }
}
