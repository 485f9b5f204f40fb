/*
 * Gson-mapped model for a snippet that shows a title over a top image; ZV2ImageTextSnippetType11
 * reads both fields in its setData.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type11

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ImageDataProvider

/**
 * Both fields default to null, so a JSON payload missing "title" or "top_image" still maps,
 * leaving that field null.
 */
data class V2ImageTextSnippetDataType11(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("top_image")
    override val imageData: ImageData? = null) : BaseSnippetData(), ImageDataProvider, TitleInterface, UniversalRvData,
    SnippetMarker
