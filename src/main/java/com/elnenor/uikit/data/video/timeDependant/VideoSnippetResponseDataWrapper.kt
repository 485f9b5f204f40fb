package com.elnenor.uikit.data.video.timeDependant

import com.elnenor.uikit.organisms.snippets.models.LayoutData
import java.io.Serializable
import km.a_2
import km.b_2
import km.c_2

@b_2(SnippetJsonDeserializerVideo::class)
open class VideoSnippetResponseDataWrapper(
    @a_2
    @c_2(LAYOUT_DATA_KEY)
    val layoutData: LayoutData?,

    @a_2
    @c_2(DATA_KEY)
    val snippetData:Any?,
): Serializable {
    /**
     * SnippetJsonDeserializerVideo reads these keys directly, so renaming one affects both places.
     */
    companion object {
        const val DATA_KEY = "data"
        const val LAYOUT_DATA_KEY = "layout_config"
    }
}
