/*
 * Gson model of a details block: a title, a tag and a list of type-30 image-text item data, all
 * optional.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania.type8

import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DetailsContainer(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("tag") @Expose val tag: TagData?,
    @SerializedName("items") @Expose val items: List<ImageTextSnippetDataType30?>?,
): Serializable
