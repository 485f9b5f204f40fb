/*
 * Gson model of a top section: image, title, tag, timeline data, subtitle and a nested
 * DetailsContainer for the itemised block.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania.type8

import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.TextSnippetType2Data
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The first four fields default to null, but subtitle and detailsContainer have no default, so
 * Kotlin callers must still pass them.
 */
data class TopContainer(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null,
    @SerializedName("timeline_data") @Expose val timelineData: TextSnippetType2Data? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("details_container") @Expose val detailsContainer: DetailsContainer?,
): Serializable
