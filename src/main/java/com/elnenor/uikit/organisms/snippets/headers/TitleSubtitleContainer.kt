/*
 * Title and subtitle pair that SnippetHeaderType4 holds under its bottom_container key.
 */
package com.elnenor.uikit.organisms.snippets.headers

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so it can be serialized along with its parent header.
 */
data class TitleSubtitleContainer(
        @Expose
        @SerializedName("title")
        val titleData: TextData?,
        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData?
) : Serializable
