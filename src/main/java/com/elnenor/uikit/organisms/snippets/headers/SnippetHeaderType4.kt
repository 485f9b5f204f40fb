/*
 * Header snippet model that pairs an image with a bottom title and subtitle container, mapped by
 * Gson from the image and bottom_container keys.
 */
package com.elnenor.uikit.organisms.snippets.headers

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance also requires its ImageData value to be serializable.
 */
data class SnippetHeaderType4(
        @Expose
        @SerializedName("image")
        val image: ImageData?,
        @Expose
        @SerializedName("bottom_container")
        val bottomContainer: TitleSubtitleContainer?
) : Serializable, SnippetMarker, UniversalRvData
