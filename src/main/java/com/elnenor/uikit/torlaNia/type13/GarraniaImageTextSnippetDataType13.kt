/*
 * Holds the data for one image-and-text snippet, which Gson reads from JSON through the key named
 * on each annotated property. It carries an AlertContainer above and nested
 * ImageTextSnippetDataType2 data below, and its supertypes let list and image code use it.
 */
package com.elnenor.uikit.torlaNia.type13

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.torlaNia.type2.AlertContainer
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ImageDataProvider

/**
 * Every field except shouldShowMonsoonAlert is nullable and mapped to a JSON key. That flag has no
 * Gson annotations, starts true and stays mutable.
 */
data class GarraniaImageTextSnippetDataType13(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData?,
    @SerializedName("subtitle") @Expose val subtitleData: TextData?,
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("top_container") @Expose val topContainer: AlertContainer?,
    @SerializedName("bottom_container") @Expose val bottomContainer: ImageTextSnippetDataType2 ?,
    var shouldShowMonsoonAlert: Boolean = true,
) : InteractiveBaseSnippetData(), UniversalRvData, ImageDataProvider , SnippetMarker
