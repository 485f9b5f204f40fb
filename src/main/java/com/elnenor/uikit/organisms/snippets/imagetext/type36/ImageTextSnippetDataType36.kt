/*
 * Pairs a top card payload with a bottom item payload, one pair per pager page. Gson fills them
 * from the "top_container" and "bottom_container" keys. The marker interfaces let the pair pass as
 * recycler and snippet data.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type36

import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.elnenor.uikit.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageTextSnippetDataType36(
    @SerializedName("top_container")
    @Expose
    val topContainer: ImageTextSnippetDataType14,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: ImageTextSnippetDataType38
) : BaseSnippetData(), UniversalRvData, SnippetMarker
